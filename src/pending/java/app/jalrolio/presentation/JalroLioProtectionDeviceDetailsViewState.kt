/*
 * View state for protection device details. It starts as a Device state with an empty identifier
 * and false.
 */
package app.jalrolio.presentation

import app.jalrolio.state.JalroLioProtectionState
import app.viewstate.ViewState

data class JalroLioProtectionDeviceDetailsViewState(
    val jalroLioProtectionState: JalroLioProtectionState = JalroLioProtectionState.Device("", false)
) : ViewState
