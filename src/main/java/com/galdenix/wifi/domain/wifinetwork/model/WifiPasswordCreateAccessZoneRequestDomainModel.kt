/*
 * Immutable request to create a zone-scoped password; unlike the stored password model, its expiry
 * is carried as a String.
 */
package com.galdenix.wifi.domain.wifinetwork.model

data class WifiPasswordCreateAccessZoneRequestDomainModel(
    val description: String,
    val accessZoneType: AccessZoneType,
    val accessibleDevices: Collection<String>,
    val encryptionKey: String,
    val expiresAtMilliseconds: String,
    val encryptionContent: String
)
