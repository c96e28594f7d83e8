package dy

import com.galdenix.wifi.domain.device.model.DeviceDomainModel

/** A device blocked on the secondary network, as a list of them shows it. */
data class BlockedDevicePresentationModel(
    val macAddress: String,
    val name: String,
    val iconResourceName: String,
)

/** Names a blocked device by its name, else its host name, else its MAC address. */
class BlockedDevicesDomainToPresentationMapper {
    fun map(device: DeviceDomainModel): BlockedDevicePresentationModel =
        BlockedDevicePresentationModel(
            macAddress = device.macAddress,
            name = device.name.ifBlank { device.hostName }.ifBlank { device.macAddress },
            iconResourceName = device.iconResourceName,
        )
}
