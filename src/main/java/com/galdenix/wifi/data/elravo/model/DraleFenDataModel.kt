package com.galdenix.wifi.data.elravo.model

/** The Wi-Fi security recommendation a location's hardware allows, in the data layer. */
enum class DraleFenDataModel {
    None,
    AddWpa2Ssid,
    ReplaceWpa2SsidWithWpa3Ssid,
    AddWpa3Ssid,
    AddWpa3SsidWithCaveats
}
