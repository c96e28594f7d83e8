/*
 * Immutable value grouping a node ID, pairing token and claimed flag.
 */
package com.galdenix.wifi.domain.node.repository.model

data class DetectedNodeDomainModel(
    val nodeId: String,
    val pairingToken: String,
    val isClaimed: Boolean
)
