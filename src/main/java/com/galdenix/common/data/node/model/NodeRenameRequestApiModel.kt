/*
 * Serializable request body whose only field is the node's new nickname.
 */
package com.galdenix.common.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class NodeRenameRequestApiModel(
    val nickname: String
)
