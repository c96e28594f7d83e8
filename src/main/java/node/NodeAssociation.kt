package node

/** One step on a device's path to the gateway: the node it connects through. */
data class NodeAssociation(
    val parentNodeId: String,
    val parentNodeName: String?,
    val band: String?,
    val channel: Int?,
)
