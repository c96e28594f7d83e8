/*
 * Pairs a node id string with a pairing pin string, both non-null.
 */
package com.galdenix.wifi.domain.node.model

data class NodeBlePairingPinDomainModel(
    val nodeId: String,
    val blePairingPin: String
)
