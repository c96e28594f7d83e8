/*
 * Immutable value holding a key's id, zone type and zone id, key text, enabled flag, format,
 * expiry and content.
 */
package com.galdenix.wifi.domain.wifinetwork.model

/**
 * The expiry is a String rather than a number, so it must be parsed before any time comparison.
 */
data class WifiPasswordRequestDomainModel(
    val keyId: Int,
    val accessZone: AccessZoneType,
    val accessZoneId: Int,
    val encryptionKey: String,
    val isEnabled: Boolean,
    val encryptionFormat: PasswordFormatModel,
    val expiresAtMilliseconds: String,
    val encryptionContent: String
)
