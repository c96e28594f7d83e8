/*
 * Serializable request body for a Wi-Fi password update; expiresAt and content default to null,
 * and expiresAt is encoded by the serializer registered for it in the SerializersModule.
 */
package com.galdenix.wifi.data.wifinetwork.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class WifiPasswordUpdateRequestApiModel(
    val keyId: Int,
    val zoneId: String,
    val encryptionKey: String,
    val enable: Boolean,
    val format: String,
    @Contextual
    var expiresAt: String? = null,
    var content: String? = null
)
