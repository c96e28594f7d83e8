/*
 * Holds an SSID with its access zones, also given separately as home, guest and internet-only
 * zones.
 */
package com.galdenix.wifi.data.wifinetwork.model

class WifiDashboardDataModel(
    val ssid: String,
    val accessZones: List<AccessZoneDataModel>,
    val homeZone: AccessZoneDataModel,
    val guestAccessZones: List<AccessZoneDataModel>,
    val internetOnlyZone: AccessZoneDataModel
)
