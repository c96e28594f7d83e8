/*
 * Drives the gateway switch screen through timed state changes. startSwitching sets isSwitching at
 * once and, 4000 ms later, applies SetSwitchComplete. scheduleStateReset emits a Next navigation
 * event 400 ms after it is called. Screen start goes to the base class, and Continue is sent to
 * execute as a user action.
 */
package com.galdenix.node.onboarding.presentation.switchgateway

import viewmodel.BaseViewModel
import viewmodel.delay
import usecase.UseCaseExecutor
import logger.ErrorLogger
import podswitch.PodSwitchNavigation
import podswitch.PodSwitchViewState
import dialog.DialogCommand
import exception.GeneralDomainToPresentationExceptionMapper
import switchgatewayaction.SwitchGatewayUserAction
import kotlinx.coroutines.CoroutineScope

class SwitchGatewayViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<PodSwitchViewState, DialogCommand>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {
    override fun createInitialState(): PodSwitchViewState = PodSwitchViewState()

    private companion object {
        // Time from startSwitching to completion, during which the state reports isSwitching as
        // true.
        private const val SWITCHING_SUCCESS_DELAY_MS = 4000L
        private const val STATE_RESET_DELAY_MS = 400L
    }

    fun onScreenStarted() {
        handleScreenStarted()
    }

    fun onContinueClicked() {
        execute(SwitchGatewayUserAction.Continue)
    }

    /**
     * Changes no state itself; it only dispatches PodSwitchNavigation.Next after 400 ms.
     */
    fun scheduleStateReset() {
        delay(STATE_RESET_DELAY_MS) {
            dispatchEvent(PodSwitchNavigation.Next)
        }
    }

    /**
     * The flag is set first, so the switching state is in place before the completion timer
     * starts.
     */
    fun startSwitching() {
        setSwitching(true)
        scheduleCompletion()
    }

    fun scheduleCompletion() {
        delay(SWITCHING_SUCCESS_DELAY_MS) {
            updateState(SetSwitchComplete)
        }
    }

    fun setSwitching(switching: Boolean) {
        updateState(SetSwitching(switching))
    }
}
