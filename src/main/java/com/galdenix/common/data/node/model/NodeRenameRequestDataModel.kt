/*
 * Pairs a node id with the new name requested for that node.
 */
package com.galdenix.common.data.node.model

data class NodeRenameRequestDataModel(
    val nodeId: String,
    val nodeName: String
)
