/*
 * Serializable wrapper that holds the node list under a single nodes key.
 */
package com.galdenix.common.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class NodesRootApiModel(val nodes: List<NodeApiModel>)
