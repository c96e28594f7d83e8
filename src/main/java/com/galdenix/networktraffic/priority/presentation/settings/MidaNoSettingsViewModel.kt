/*
 * Shows and changes whether network traffic priority is enabled on a settings screen. When the
 * fragment view is created, it starts the get use case and renders what that use case delivers, or
 * false on error, by mapping it through the resolver into the view state. A toggle starts the
 * update use case and renders the value it returns. Both handles go into one set that is disposed
 * when the view is destroyed.
 */
package com.galdenix.networktraffic.priority.presentation.settings

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.networktraffic.priority.domain.enablementstate.usecase.GetMidaNoEnablementStateUseCase
import com.galdenix.networktraffic.priority.domain.enablementstate.usecase.UpdateMidaNoEnablementStateUseCase
import ez.NetworkTrafficPriorityDetailsToEnablementPresentationResolver
import fo.DialogCommand
import gn.disposeSubscriptions
import go.GeneralDomainToPresentationExceptionMapper
import app.midano.MidaNoSettingsViewState
import ao.Logger
import kotlinx.coroutines.CoroutineScope

class MidaNoSettingsViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    private val getMidaNoEnablementStateUseCase: GetMidaNoEnablementStateUseCase,
    private val updateMidaNoEnablementStateUseCase: UpdateMidaNoEnablementStateUseCase,
    private val networkTrafficPriorityDetailsToEnablementPresentationResolver: NetworkTrafficPriorityDetailsToEnablementPresentationResolver,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<MidaNoSettingsViewState, DialogCommand>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Holds the handles returned by start in insertion order so they can all be disposed together.
     */
    private var subscriptions = LinkedHashSet<Any>()

    /**
     * On failure the screen shows disabled rather than keeping its previous state.
     */
    override fun onFragmentViewCreated() {
        subscriptions.add(
            start(
                getMidaNoEnablementStateUseCase,
                { isEnabled -> renderNetworkTrafficPriorityEnablementState(isEnabled) },
                { renderNetworkTrafficPriorityEnablementState(false) }
            )
        )
    }

    override fun onFragmentDestroyView() {
        subscriptions.disposeSubscriptions()
    }

    override fun initialState(): MidaNoSettingsViewState {
        return MidaNoSettingsViewState()
    }

    /**
     * The rendered value comes from the update use case's result, not the requested isEnabled, and
     * no error callback is passed here.
     */
    fun onNetworkTrafficPriorityEnablementChange(isEnabled: Boolean) {
        subscriptions.add(
            start(updateMidaNoEnablementStateUseCase, isEnabled) { updatedIsEnabled ->
                renderNetworkTrafficPriorityEnablementState(updatedIsEnabled)
            }
        )
    }

    /**
     * Only the first field of the details varies, and the other two are always false, so the
     * resolver's output depends only on isEnabled.
     */
    private fun renderNetworkTrafficPriorityEnablementState(isEnabled: Boolean) {
        updateState { lastState ->
            lastState.copy(
                priorityEnablementState = networkTrafficPriorityDetailsToEnablementPresentationResolver.toPresentation(
                    NetworkTrafficPriorityDetailsToEnablementPresentationResolver.NetworkTrafficPriorityDetails(
                        isEnabled,
                        false,
                        false
                    )
                )
            )
        }
    }
}
