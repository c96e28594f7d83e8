/*
 * Immutable value carrying a node ID together with its BLE pairing token.
 */
package com.galdenix.wifi.domain.node.repository.model

data class NodeBlePairingPinRequestDomainModel(
    val nodeId: String,
    val blePairingToken: String
)
