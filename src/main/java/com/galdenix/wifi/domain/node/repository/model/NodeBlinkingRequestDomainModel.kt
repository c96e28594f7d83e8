/*
 * Immutable value pairing a node ID with a NodeBlinkingMode value.
 */
package com.galdenix.wifi.domain.node.repository.model

data class NodeBlinkingRequestDomainModel(
    val nodeId: String,
    val blinkingMode: NodeBlinkingMode
)
