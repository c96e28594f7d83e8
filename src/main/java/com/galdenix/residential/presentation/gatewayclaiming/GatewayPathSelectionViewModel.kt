/*
 * Drives the gateway path choice screen, holding a GatewayPathViewState and emitting
 * BusinessUnitSelectNavigation events through BaseViewModel. User actions either copy new values
 * into the state through updateState or run use cases on the executor built from the scope
 * provider. The success callbacks of those use cases turn results into navigation or OpenUrl
 * events. Choosing a path first records whether the pod path was picked, then either navigates or
 * stays on the screen, depending on the error-handling flag.
 */
package com.galdenix.residential.presentation.gatewayclaiming

import gatewaypath.GatewayPath
import gatewaypath.GatewayPathSelectionState
import gatewaypath.GatewayPathViewState
import f70.SetIsGatewayPodSetupUseCase
import gj.UseCaseExecutor
import h00.OpenUrl
import ck.BaseViewModel
import ky.BusinessUnitSelectNavigation
import dt.GetSupportedModemsLinkUseCase
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import xj.Navigation
import yw.SignOutUseCase

class GatewayPathSelectionViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val signOutUseCase: SignOutUseCase,
    private val getSupportedModemsLinkUseCase: GetSupportedModemsLinkUseCase,
    private val setIsGatewayPodSetupUseCase: SetIsGatewayPodSetupUseCase,
) : BaseViewModel<GatewayPathViewState, BusinessUnitSelectNavigation>(useCaseExecutorProvider) {

    override fun createInitialState(): GatewayPathViewState {
        return GatewayPathViewState()
    }

    fun onRetry() {
        retry()
    }

    fun signOut() {
        useCaseExecutor.execute(signOutUseCase, {
            emitEvent(Navigation.SignedOut)
        })
    }

    fun openSupportedModemsLink() {
        // The use case yields the URL, which is wrapped in an OpenUrl event for the view to open.
        useCaseExecutor.execute(getSupportedModemsLinkUseCase, { url ->
            emitEvent(OpenUrl(url))
        })
    }

    fun selectPath(selectedPath: GatewayPath, errorHandlingEnabled: Boolean) {
        // This write starts before the branch below, so it is sent on both branches, and
        // navigation does not wait for its outcome.
        setGatewayPodSetup(selectedPath == GatewayPath.PlumePod)
        // With error handling on, the screen stays and only clears isPodSetup in state. Otherwise
        // the navigation carried by the chosen GatewayPath is emitted.
        if (errorHandlingEnabled) {
            updateState { it.copy(isPodSetup = false) }
        } else {
            emitEvent(selectedPath.navigation)
        }
    }

    fun updateStatus(isError: Boolean) {
        updateState {
            it.copy(
                flowState = if (isError) {
                    GatewayPathSelectionState.ShowCancel
                } else {
                    GatewayPathSelectionState.ShowSignOut
                }
            )
        }
    }

    fun setGatewayPodSetup(isPodSetup: Boolean) {
        useCaseExecutor.executeWithParameter(
            useCase = setIsGatewayPodSetupUseCase,
            parameter = isPodSetup,
            onSuccess = {},
            onError = Timber::i,
        )

    }

    fun onPathSelected(selection: GatewayPath) {
        updateState {
            it.copy(
                selectedPath = selection,
                isPodSetup = selection.isPodSetup
            )
        }
    }

    fun setInProgress(isInProgress: Boolean) {
        updateState { it.copy(inProgress = isInProgress) }
    }

}
