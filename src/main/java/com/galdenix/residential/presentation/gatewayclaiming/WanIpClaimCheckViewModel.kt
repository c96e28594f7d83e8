/*
 * Checks whether a gateway can be reached during claiming and turns the answer into a screen
 * effect or an error in WanIpClaimCheckState. findGateway runs the find-gateway use case without a
 * parameter. The caller's GatewayPath is kept only in the success callback, where
 * handleGatewayState uses it to decide how a NotFound result is shown. If the use case itself
 * fails, the state's error becomes SomethingWentWrong.
 */
package com.galdenix.residential.presentation.gatewayclaiming

import base.BaseViewModel
import com.galdenix.wifi.domain.gatewayclaiming.model.GatewayStateDomainModel
import common.DialogCommand
import effect.GatewayFound
import effect.WaitingForGateway
import gateway.FindGatewayUseCase
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import model.ClaimCheckError
import model.GatewayPath
import model.WanIpClaimCheckState
import usecase.UseCaseExecutor

class WanIpClaimCheckViewModel(
    private val findGatewayUseCase: FindGatewayUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger
) : BaseViewModel<WanIpClaimCheckState, DialogCommand>(
    useCaseExecutorProvider, errorLogger
) {

    override fun createInitialState(): WanIpClaimCheckState {
        return WanIpClaimCheckState()
    }

    public override fun retry() {
        reload()
    }

    fun findGateway(
        gatewayPath: GatewayPath,
    ) {
        useCaseExecutor.execute(
            useCase = findGatewayUseCase,
            onSuccess = { result ->
                handleGatewayState(
                    gatewayState = result,
                    gatewayPath = gatewayPath,
                )
            },
            onError = {
                setState { lastState ->
                    lastState.copy(
                        error = ClaimCheckError.SomethingWentWrong
                    )
                }
            }
        )
    }

    private fun handleGatewayState(
        gatewayState: GatewayStateDomainModel,
        gatewayPath: GatewayPath,
    ) {
        // A gateway state that matches none of the three branches changes neither the state nor
        // the effects.
        when {
            gatewayState == GatewayStateDomainModel.Found -> {
                sendEffect(GatewayFound)
            }

            gatewayState == GatewayStateDomainModel.NotFound -> {
                when {
                    // On the Standard path, NotFound is treated like WaitingForSignal and sends
                    // WaitingForGateway. On any other path, ModemNotFound is recorded in the state
                    // instead.
                    gatewayPath == GatewayPath.Standard -> {
                        sendEffect(WaitingForGateway)
                    }

                    else -> {
                        setState(SetModemNotFoundError)
                    }
                }
            }

            gatewayState == GatewayStateDomainModel.WaitingForSignal -> {
                sendEffect(WaitingForGateway)
            }
        }
    }

    /**
     * Reducer for setState that keeps every other field of the previous state and only replaces
     * error.
     */
    private object SetModemNotFoundError : (WanIpClaimCheckState) -> WanIpClaimCheckState {
        override fun invoke(lastState: WanIpClaimCheckState): WanIpClaimCheckState {
            return lastState.copy(error = ClaimCheckError.ModemNotFound)
        }
    }
}
