/*
 * Converts the cloud dashboard from the top down. The dashboard maps each zone, and each zone
 * resolves its UI type once and hands that type and its id to every key. Keys and zones hand the
 * type on to each device they list. A null list stays null rather than becoming empty.
 */
package mappers

import com.zenlafen.plume.data.model.entity.WiFiDashboard
import com.zenlafen.plume.domain.entity.device.AccessZone
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.device.Password
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import com.zenlafen.plume.presentation.wifi.model.WiFiDashboardUiModel

/**
 * The cloud's Wi-Fi dashboard as the Wi-Fi settings show it: each zone with its keys, each key
 * knowing the type and id of its zone (the password calls name both).
 */
object WiFiDashboardMapper {

    fun toUiModel(dashboard: WiFiDashboard): WiFiDashboardUiModel = WiFiDashboardUiModel().apply {
        ssid = dashboard.ssid
        accessZones = dashboard.accessZones?.map { toUiModel(it) }
    }

    fun toUiModel(zone: AccessZone): AccessZoneUiModel {
        val type = toUiType(zone.type)
        return AccessZoneUiModel(
            id = zone.id,
            type = type,
            description = zone.description,
            keys = zone.keys?.mapTo(ArrayList()) { toUiModel(it, type, zone.id) },
            accessibleDevicesDecorated = zone.accessibleDevicesDecorated?.map { toUiModel(it, type) },
            accessibleDevices = zone.accessibleDevices
        )
    }

    /**
     * Private, since a key can only be mapped together with the type and id of the zone that holds
     * it.
     */
    private fun toUiModel(key: Password, type: AccessZoneUiModel.Type, zoneId: Int?) = PasswordUiModel(
        id = key.id,
        encryptionKey = key.encryptionKey,
        isEnabled = key.isEnabled,
        format = key.format?.let { PasswordUiModel.PasswordType.valueOf(it.name) },
        devices = key.devices?.mapTo(ArrayList()) { toUiModel(it, type) },
        expiresAt = key.expiresAt,
        accessZone = type,
        accessZoneId = zoneId
    )

    /**
     * The shown name falls back from name to nickname, then host name, then the MAC. For example,
     * a device with no name or nickname but host name "tv" shows "tv". A missing locally
     * administered flag counts as false.
     */
    fun toUiModel(device: Device, type: AccessZoneUiModel.Type) = with(device) {
        // The arguments are positional and must follow the constructor's order; the zone type
        // fills the type slot.
        DeviceUiModel(
            mac, hostName, icon, ip, null, nickname, connectionStateChangeAt, vapType, networkId, channel, freqBand, roomId,
            connectionState, health, leafToRoot, bandwidth, alerts, freeze, type, null, keyId, null,
            personId, kind, quarantine, locallyAdministeredMac ?: false,
        ).also { it.name = (name as String?) ?: nickname ?: hostName ?: mac }
    }

    /** A zone of a type that this app does not know shows as UNKNOWN. */
    fun toUiType(type: AccessZone.Type?): AccessZoneUiModel.Type =
        AccessZoneUiModel.Type.values().firstOrNull { it.name == type?.name } ?: AccessZoneUiModel.Type.UNKNOWN
}
