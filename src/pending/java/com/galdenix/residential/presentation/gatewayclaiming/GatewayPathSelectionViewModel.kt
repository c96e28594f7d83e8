package com.galdenix.residential.presentation.gatewayclaiming

import androidx.lifecycle.viewModelScope
import dz.GatewayPath
import dz.GatewayPathSelectionState
import dz.GatewayPathViewState
import f70.SetIsGatewayPodSetupUseCase
import gj.UseCaseExecutor
import h00.OpenUrl
import jy.BaseViewModel
import ky.BusinessUnitSelectNavigation
import dt.GetSupportedModemsLinkUseCase
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import xj.Navigation
import yw.SignOutUseCase

internal class GatewayPathSelectionViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val signOutUseCase: SignOutUseCase,
    private val getSupportedModemsLinkUseCase: GetSupportedModemsLinkUseCase,
    private val setIsGatewayPodSetupUseCase: SetIsGatewayPodSetupUseCase,
) : BaseViewModel<GatewayPathViewState, BusinessUnitSelectNavigation>() {

    /**
     * Built on first use and bound to viewModelScope, so running use cases are cancelled when this
     * ViewModel is cleared.
     */
    private val useCaseExecutor by lazy {
        useCaseExecutorProvider(viewModelScope)
    }

    override fun createInitialState(): GatewayPathViewState {
        return GatewayPathViewState()
    }

    fun retry() {
        onRetry()
    }

    fun signOut() {
        useCaseExecutor.execute(signOutUseCase, {
            emitEvent(Navigation.SignedOut)
        })
    }

    fun openSupportedModemsLink() {
        useCaseExecutor.execute(getSupportedModemsLinkUseCase, { url ->
            emitEvent(OpenUrl(url))
        })
    }

    fun selectPath(selectedPath: GatewayPath, errorHandlingEnabled: Boolean) {
        // The Pod flag is stored before either branch, so it is saved even when navigation is held
        // back.
        setGatewayPodSetup(selectedPath == GatewayPath.Pod)
        if (errorHandlingEnabled) {
            // With error handling on, this stays on the screen and clears isPodSetup instead of
            // navigating.
            updateState { copy(isPodSetup = false) }
        } else {
            emitEvent(selectedPath.navigation)
        }
    }

    fun updateStatus(isError: Boolean) {
        updateState {
            copy(
                selectionState = if (isError) {
                    GatewayPathSelectionState.Active
                } else {
                    GatewayPathSelectionState.Inactive
                }
            )
        }
    }

    /**
     * Fire-and-forget: success is ignored and failures are only logged at info level, so callers
     * continue whether or not the flag was stored.
     */
    fun setGatewayPodSetup(isPodSetup: Boolean) {
        useCaseExecutor.executeWithParameter(
            useCase = setIsGatewayPodSetupUseCase,
            parameter = isPodSetup,
            onSuccess = {},
            onError = Timber::i,
        )

    }

    /**
     * Only updates screen state; nothing is stored until setGatewayPodSetup runs.
     */
    fun onPathSelected(selection: GatewayPath) {
        updateState {
            copy(
                selectedPath = selection,
                isPodSetup = selection.isPodSetup
            )
        }
    }

    fun setInProgress(isInProgress: Boolean) {
        updateState { copy(inProgress = isInProgress) }
    }

}
