/*
 * Drives a screen that claims a node by its serial number. Text edits only toggle the isLoading
 * flag in SerialNumberClaimState, while emitSerialNumber pushes a non-blank value through a
 * one-shot event. submitSerialNumber validates the input and runs the claim use case through the
 * executor. It then hands the result to handleClaimingResult, which ends in navigation, a
 * dismissal effect or an error event.
 */
package com.galdenix.residential.presentation.gatewayclaiming

import base.BaseViewModel
import com.galdenix.wifi.domain.nodeclaim.model.NodeClaimRequestDomainModel
import common.DialogCommand
import common.SingleLiveEvent
import effect.ClaimDismissed
import errors.ErrorEvent
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import model.SerialNumberClaimState
import navigation.Destination.ClaimedNavigation
import nodeclaim.NodeClaimUseCase
import onboarding.ClaimNodeResult
import onboarding.ClaimNodeState
import usecase.UseCaseExecutor
import validation.isValidSerialNumber

class SerialNumberClaimViewModel constructor(
    private val nodeClaimNodeUseCase: NodeClaimUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger
) : BaseViewModel<SerialNumberClaimState, DialogCommand>(
    useCaseExecutorProvider, errorLogger
) {

    val serialNumberEvent = SingleLiveEvent<String>()

    override fun createInitialState() = SerialNumberClaimState()

    public override fun retry() {
        reload()
    }

    fun onSerialNumberChanged(serialNumber: String) {
        // A blank or whitespace-only entry sets isLoading to false and any other text sets it to
        // true, so " " gives false and "A1" gives true.
        setState { lastState ->
            lastState.copy(isLoading = serialNumber.isNotBlank())
        }
    }

    fun emitSerialNumber(serialNumber: String) {
        if (serialNumber.isNotBlank()) {
            serialNumberEvent.setValue(serialNumber)
        }
    }

    fun submitSerialNumber(serialNumber: String) {
        // An invalid serial returns here, before any state change or use-case call.
        if (!isValidSerialNumber(serialNumber)) return
        // isLoading is cleared before the claim starts. The success path sets it back to true in
        // handleClaimingResult, and the error path sets it to true before emitting the error.
        setState(HideLoading)
        useCaseExecutor.executeWithParameter(
            useCase = nodeClaimNodeUseCase,
            parameter = NodeClaimRequestDomainModel(serialNumber),
            onSuccess = { claimNodeResult: ClaimNodeResult ->
                handleClaimingResult(claimNodeResult)
            },
            onError = {
                setState { lastState ->
                    lastState.copy(isLoading = true)
                }
                emitError(ErrorEvent(it.throwable))
            }
        )
    }

    private fun handleClaimingResult(result: ClaimNodeResult) {
        setState(ShowLoading)
        // A Completed result branches on its claim state, while Dismissed only sends the
        // ClaimDismissed effect.
        when (result) {
            is ClaimNodeResult.Completed -> { processClaimState(result) }
            is ClaimNodeResult.Dismissed -> { sendEffect(ClaimDismissed) }
        }
    }

    private fun processClaimState(result: ClaimNodeResult.Completed) {
        when (result.state) {
            ClaimNodeState.Claimed -> {
                // The node id carried by the result becomes the navigation argument.
                navigate(ClaimedNavigation(result.nodeId))
            }

            // Every state other than a completed claim is reported as an error.
            ClaimNodeState.InProgress, ClaimNodeState.Idle, is ClaimNodeState.Failed -> {
                emitError(ErrorEvent(result.state.throwable))
            }
        }
    }

    /**
     * HideLoading and ShowLoading are reducers passed to setState. Each copies the previous state
     * with only isLoading changed.
     */
    private object HideLoading : (SerialNumberClaimState) -> SerialNumberClaimState {
        override fun invoke(lastState: SerialNumberClaimState): SerialNumberClaimState {
            return lastState.copy(isLoading = false)
        }
    }

    private object ShowLoading : (SerialNumberClaimState) -> SerialNumberClaimState {
        override fun invoke(lastState: SerialNumberClaimState): SerialNumberClaimState {
            return lastState.copy(isLoading = true)
        }
    }
}
