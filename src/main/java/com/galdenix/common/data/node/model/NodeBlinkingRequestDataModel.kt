/*
 * Carries a node id together with a data-layer blinking mode as immutable values.
 */
package com.galdenix.common.data.node.model

data class NodeBlinkingRequestDataModel(
    val nodeId: String,
    val blinkingMode: NodeBlinkingModeDataModel
)
