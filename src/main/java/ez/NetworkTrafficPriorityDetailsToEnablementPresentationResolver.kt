package ez

import priority.PriorityEnablementState

/**
 * How the settings show traffic priority's state: on only when it is enabled, no update is under
 * way and the last one did not fail; otherwise off.
 */
class NetworkTrafficPriorityDetailsToEnablementPresentationResolver {

    fun toPresentation(details: NetworkTrafficPriorityDetails): PriorityEnablementState =
        if (details.isEnabled && !details.isUpdating && !details.hasFailed) PriorityEnablementState.Enabled
        else PriorityEnablementState.Disabled

    data class NetworkTrafficPriorityDetails(
        val isEnabled: Boolean,
        val isUpdating: Boolean,
        val hasFailed: Boolean
    )
}
