/*
 * Data-layer claim response holding the claimed nodes as NodeDataModel values.
 */
package com.galdenix.common.data.core.model

data class ClaimNodesResponseDataModel(
    val claimed: List<NodeDataModel>
)
