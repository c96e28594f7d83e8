/*
 * Holds claimed nodes; toString lists each node id on its own line between braces.
 */
package com.zenlafen.plume.domain.entity.node

class ClaimNodesResponse {
    var claimed: List<Node>? = null

    override fun toString(): String {
        var string = "{\n"
        // The !! throws NullPointerException if claimed was never set.
        for (node in claimed!!) {
            string += "${node.id}, \n"
        }
        string += "\n}"

        return string
    }
}
