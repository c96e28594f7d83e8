/*
 * A presentation destination carrying only the add-nodes context; it compares by value.
 */
package app.onboarding.state

import addnodes.AddNodesContext
import presentation.PresentationDestination

data class OptionalLteNodeGatewayTransition(val addNodesContext: AddNodesContext) : PresentationDestination
