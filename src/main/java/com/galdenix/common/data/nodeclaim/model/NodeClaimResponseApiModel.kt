/*
 * Serializable response whose claimed field holds a list of node models, possibly empty.
 */
package com.galdenix.common.data.nodeclaim.model

import com.galdenix.common.data.node.model.NodeApiModel
import kotlinx.serialization.Serializable

@Serializable
data class NodeClaimResponseApiModel(val claimed: List<NodeApiModel>)
