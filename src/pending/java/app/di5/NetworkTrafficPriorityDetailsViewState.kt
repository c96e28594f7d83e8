/*
 * Immutable screen state: priority enablement (Disabled by default), available templates (empty by
 * default) and whether a priority change is underway.
 */
package app.di5

import presentation.ViewState
import priority.PriorityEnablementState
import priority.PriorityTemplate

data class NetworkTrafficPriorityDetailsViewState(
    val priorityEnablementState: PriorityEnablementState = PriorityEnablementState.Disabled,
    val priorityTemplates: Collection<PriorityTemplate> = emptyList(),
    val isChangingPriority: Boolean = false,
) : ViewState
