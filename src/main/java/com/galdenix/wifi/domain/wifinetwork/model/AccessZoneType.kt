package com.galdenix.wifi.domain.wifinetwork.model

/** The zone a Wi-Fi password gives access to. */
enum class AccessZoneType {
    Primary,
    Secondary,
    InternetAccessOnly,
    None,
}
