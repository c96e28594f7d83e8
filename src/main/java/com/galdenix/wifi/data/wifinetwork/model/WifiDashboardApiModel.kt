/*
 * Serializable dashboard with a required ssid; accessZones becomes null when absent from input.
 */
package com.galdenix.wifi.data.wifinetwork.model

import kotlinx.serialization.Serializable

@Serializable
internal data class WifiDashboardApiModel(
    val ssid: String,
    val accessZones: List<AccessZoneApiModel>? = null
)
