/*
 * Holds the settings screen state; priority enablement starts Disabled when no value is given.
 */
package app.midano

import presentation.ViewState
import priority.PriorityEnablementState

data class MidaNoSettingsViewState(
    val priorityEnablementState: PriorityEnablementState = PriorityEnablementState.Disabled
) : ViewState
