/*
 * Serializable request body for creating an access zone, where the zone type travels as a plain
 * string.
 */
package com.galdenix.wifi.data.wifinetwork.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WifiPasswordCreateAccessZoneRequestApiModel(
    @SerialName("description")
    val description: String,
    @SerialName("type")
    val type: String,
    @SerialName("accessibleDevices")
    val accessibleDevices: List<String>? = null
)
