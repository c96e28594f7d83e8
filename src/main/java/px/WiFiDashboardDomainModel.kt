package px

import sv.AccessZoneDomainModel

/** The Wi-Fi dashboard: the network's name and its zones. */
data class WiFiDashboardDomainModel(
    val ssid: String,
    val accessZones: List<AccessZoneDomainModel>?,
)
