/*
 * Serializable body for creating a Wi-Fi password, sending the zone id as a string.
 */
package com.galdenix.wifi.data.wifinetwork.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class WifiPasswordCreateRequestApiModel(
    val accessZoneId: String,
    val encryptionKey: String,
    val enable: Boolean,
    val format: String,
    @Contextual
    var expiresAt: String? = null,
    var content: String? = null
)
