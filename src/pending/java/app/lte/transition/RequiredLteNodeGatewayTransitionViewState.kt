/*
 * Wraps a TransitionState as view state, defaulting to TransitionState.Initial.
 */
package app.lte.transition

import presentation.ViewState

data class RequiredLteNodeGatewayTransitionViewState(
    val state: TransitionState = TransitionState.Initial
) : ViewState
