/*
 * Represents the result of claiming one node: Success holds a collection of node IDs, and Failure
 * holds the claiming exception.
 */
package com.galdenix.wifi.data.node.model

sealed class ClaimNodeResponseDataModel(
    open val nodeId: String
) {
    data class Success(
        override val nodeId: String,
        val allNodes: Collection<String>
    ) : ClaimNodeResponseDataModel(nodeId)

    data class Failure(
        override val nodeId: String,
        val nodeClaimingException: NodeClaimingDataException
    ) : ClaimNodeResponseDataModel(nodeId)
}
