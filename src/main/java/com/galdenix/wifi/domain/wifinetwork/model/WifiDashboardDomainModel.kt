/*
 * Groups a network's SSID with its access zones, also held separately as a home zone, guest zones
 * and an internet-only zone.
 */
package com.galdenix.wifi.domain.wifinetwork.model

class WifiDashboardDomainModel(
    val ssid : String,
    val accessZones: List<AccessZoneDomainModel>,
    val homeZone : AccessZoneDomainModel,
    val guestAccessZones : List<AccessZoneDomainModel>,
    val internetOnlyZone : AccessZoneDomainModel
)
