package nodesetup

import presentation.DialogCommand

/** Commands of the node set-up flow. */
sealed class NodeSetupCommand : DialogCommand() {
    /** On to setting up node [nodeId]. */
    data class NavigateToNodeSetup(val nodeId: String) : NodeSetupCommand()
}
