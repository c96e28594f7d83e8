/*
 * Drives a dialog that confirms turning on network awareness, keeping only a loading flag in its
 * view state. When the user declines, it emits Dismissed and closes. When the user accepts, it
 * sets loading, runs the privacy-conditional use case through the executor and reacts to the
 * result it returns. enableNetworkAwarenessUnconditionally runs the other use case without looking
 * at its result. Every path that sets loading clears it again in both the success and the error
 * callback.
 */
package com.galdenix.networktraffic.priority.presentation.enablenetworkawareness

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.networktraffic.priority.domain.usecase.EnableNetworkAwarenessIfPrivacyIsDisabledUseCase
import com.galdenix.networktraffic.priority.domain.usecase.EnableNetworkAwarenessUnconditionallyUseCase
import fo.DialogCommand
import go.GeneralDomainToPresentationExceptionMapper
import gz.EnableNetworkAwarenessViewState
import ao.Logger
import kotlinx.coroutines.CoroutineScope
import wy.PrivacyDisabledResult

class EnableNetworkAwarenessViewModel(
    private val enableNetworkAwarenessIfPrivacyIsDisabledUseCase: EnableNetworkAwarenessIfPrivacyIsDisabledUseCase,
    private val enableNetworkAwarenessUnconditionallyUseCase: EnableNetworkAwarenessUnconditionallyUseCase,
    logger: Logger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<EnableNetworkAwarenessViewState, DialogCommand>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): EnableNetworkAwarenessViewState {
        return EnableNetworkAwarenessViewState()
    }

    /**
     * A false isEnabled means the user declined, so no use case runs and loading is never set, and
     * nothing needs resetting before leaving.
     */
    fun onEnableNetworkAwarenessConfirmed(isEnabled: Boolean) {
        if (!isEnabled) {
            notify(NetworkAwarenessEvent.Dismissed)
            navigateBack()
        } else {
            // Loading is set before execute so the view shows progress while the use case runs,
            // and each callback below sets it back to false.
            updateLoadingState(true)
            useCaseExecutor.execute(
                enableNetworkAwarenessIfPrivacyIsDisabledUseCase,
                { state ->
                    if (state == PrivacyDisabledResult.NetworkAwarenessEnabled) {
                        // Loading is cleared before notify and navigateBack, so the state is final
                        // by the time the screen closes.
                        updateLoadingState(false)
                        notify(NetworkAwarenessEvent.Enabled)
                        navigateBack()
                    } else if (state == PrivacyDisabledResult.PrivacyEnabled) {
                        // This branch clears loading and notifies but does not close the screen;
                        // results other than these two do nothing.
                        updateLoadingState(false)
                        notify(NetworkAwarenessEvent.PrivacyEnabledError)
                    }
                },
                { updateLoadingState(false) }
            )
        }
    }

    /**
     * The success callback ignores the use case's result and always reports Enabled and closes,
     * while an error only clears loading.
     */
    fun enableNetworkAwarenessUnconditionally() {
        updateLoadingState(true)
        useCaseExecutor.execute(
            enableNetworkAwarenessUnconditionallyUseCase,
            {
                updateLoadingState(false)
                notify(NetworkAwarenessEvent.Enabled)
                navigateBack()
            },
            { updateLoadingState(false) }
        )
    }

    /**
     * The copy keeps every other field of the last state and changes only isLoading.
     */
    fun updateLoadingState(isLoading: Boolean) =
        updateState { lastState -> lastState.copy(isLoading = isLoading) }
}
