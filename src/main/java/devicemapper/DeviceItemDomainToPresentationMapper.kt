package devicemapper

import com.galdenix.wifi.domain.device.model.DeviceItemDomainModel

/** A device to map, with the location's time zone and whether the location runs in basic mode. */
data class DeviceItemMappingInput(
    val domainModel: DeviceItemDomainModel,
    val locationTimeZoneCode: String,
    val isBasicMode: Boolean,
)

/** A device as the list shows it. */
data class DeviceItemPresentationModel(
    val macAddress: String,
    val name: String,
    val icon: String,
    val isConnected: Boolean,
    val lastConnectedAtMilliseconds: Long,
    val locationTimeZoneCode: String,
    val personId: String,
    val isBasicMode: Boolean,
)

/** Names a device by its name, else its MAC address. */
class DeviceItemDomainToPresentationMapper {
    fun map(input: DeviceItemMappingInput): DeviceItemPresentationModel = with(input.domainModel) {
        DeviceItemPresentationModel(
            macAddress = macAddress,
            name = name.ifBlank { macAddress },
            icon = icon,
            isConnected = isConnected,
            lastConnectedAtMilliseconds = lastConnectedAtMilliseconds,
            locationTimeZoneCode = input.locationTimeZoneCode,
            personId = personId,
            isBasicMode = input.isBasicMode,
        )
    }
}
