/*
 * A presentation destination carrying the add-nodes context and a remaining-nodes flag, with an
 * advanced-configuration flag that defaults to false.
 */
package app.onboarding.state

import addnodes.AddNodesContext
import presentation.PresentationDestination

data class ValraNorOptions(
    val addNodesContext: AddNodesContext,
    val isOnboardingRemainingNodes: Boolean,
    val showAdvancedConfiguration: Boolean = false,
) : PresentationDestination
