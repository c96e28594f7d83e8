/*
 * Holds the LTE node gateway screen's transition state, which defaults to idle.
 */
package lte.nodegateway.state

import presentation.ViewState
import state.AppState

data class OptionalLteNodeGatewayViewState(
    val lteNodeGatewayTransitionState: AppState = AppState.Idle.INSTANCE,
) : ViewState
