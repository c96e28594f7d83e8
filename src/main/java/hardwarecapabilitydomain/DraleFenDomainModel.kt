package hardwarecapabilitydomain

/** The Wi-Fi security recommendation a location's hardware allows. */
enum class DraleFenDomainModel {
    None,
    AddWpa2Ssid,
    ReplaceWpa2SsidWithWpa3Ssid,
    AddWpa3Ssid,
    AddWpa3SsidWithCaveats
}
