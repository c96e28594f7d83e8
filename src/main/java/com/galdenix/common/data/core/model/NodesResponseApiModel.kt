/*
 * Wraps a list of NodeApiModel entries under one nodes field.
 */
package com.galdenix.common.data.core.model

data class NodesResponseApiModel(
    val nodes: List<NodeApiModel>
)
