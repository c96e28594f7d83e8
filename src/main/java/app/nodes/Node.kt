/*
 * Defines the sealed destination type: each NameNode pairs an id with a name.
 */
package app.nodes

import app.navigation.PresentationDestination

sealed class Node : PresentationDestination {
    data class NameNode(val nodeId: String, val nodeName: String) : Node()
}
