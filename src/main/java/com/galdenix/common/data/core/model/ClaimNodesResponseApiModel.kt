/*
 * API-side response listing the claimed nodes as NodeApiModel values.
 */
package com.galdenix.common.data.core.model

data class ClaimNodesResponseApiModel(
    val claimed: List<NodeApiModel>
)
