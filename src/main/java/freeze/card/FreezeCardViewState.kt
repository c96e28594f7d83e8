/*
 * Holds UI state for a freeze card; the defaults describe an idle card that allows freeze actions.
 */
package freeze.card

import freeze.state.FreezeState
import ui.state.ViewState

public data class FreezeCardViewState(public val canPerformFreezeAction: Boolean = true, public val updateFreezeState: Boolean = false, public val freezeState: FreezeState = FreezeState.Idle, public val clearFreezeProgress: Boolean = false) : ViewState
