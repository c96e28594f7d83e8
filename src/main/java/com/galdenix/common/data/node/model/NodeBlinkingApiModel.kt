/*
 * Pairs a node id with an API-layer blinking mode; this class has no serialization annotation.
 */
package com.galdenix.common.data.node.model

data class NodeBlinkingApiModel(
    val nodeId: String,
    val mode: NodeBlinkingModeApiModel
)
