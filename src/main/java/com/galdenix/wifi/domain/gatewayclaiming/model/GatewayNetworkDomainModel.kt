/*
 * Immutable value type whose equality and hashing cover all three properties.
 */
package com.galdenix.wifi.domain.gatewayclaiming.model

data class GatewayNetworkDomainModel(
    val name: String,
    val connectedDeviceNames: Collection<String>,
    val encryptionKey: String
)
