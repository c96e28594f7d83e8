package com.zenlafen.plume.presentation.wifi.model

import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel

/** The Wi-Fi settings as shown: the network name and its access zones (home, internet-only, guests). */
class WiFiDashboardUiModel {
    @JvmField
    var ssid: String? = null

    @JvmField
    var accessZones: List<AccessZoneUiModel>? = null
}
