package wifisecuritymapper

import px.WiFiDashboardDomainModel
import sv.AccessZoneDomainModel.AccessZoneTypeDomainModel
import wifisecuritymodel.WifiSecurityData
import wifisecuritymodel.WifiSecurityData.SecurityModeChange

/**
 * The Wi-Fi dashboard as the security screen needs it: the network's name, the home zone's first
 * enabled password, and whether the mode can change: only while the network has one enabled
 * password in all its zones.
 */
class WiFiSecurityDomainToPresentationMapper {

    fun map(input: WiFiDashboardDomainModel): WifiSecurityData {
        val zones = input.accessZones.orEmpty()
        val enabledKeys = zones.flatMap { zone -> zone.keys.orEmpty().filter { it.isEnabled } }
        val homePassword = zones.firstOrNull { it.type == AccessZoneTypeDomainModel.HOME }
            ?.keys.orEmpty().firstOrNull { it.isEnabled }?.encryptionKey
        return WifiSecurityData(
            networkName = input.ssid,
            password = homePassword.orEmpty(),
            mode = if (enabledKeys.size == 1) SecurityModeChange.Changed else SecurityModeChange.Unchanged
        )
    }
}
