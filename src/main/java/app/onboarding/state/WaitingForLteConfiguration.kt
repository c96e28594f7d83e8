/*
 * A presentation destination carrying only the add-nodes context; it compares by value.
 */
package app.onboarding.state

import addnodes.AddNodesContext
import presentation.PresentationDestination

data class WaitingForLteConfiguration(val addNodesContext: AddNodesContext) : PresentationDestination
