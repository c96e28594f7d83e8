package hy

import com.galdenix.wifi.domain.device.model.DeviceDomainModel

/** A device that asks to join the secondary network, as the connection-requests screen shows it. */
data class ConnectionRequestDevicePresentationModel(
    val macAddress: String,
    val name: String,
    val iconResourceName: String,
)

/** Names a requesting device by its name, else its host name, else its MAC address. */
class ConnectionRequestDevicesMapper {
    fun map(device: DeviceDomainModel): ConnectionRequestDevicePresentationModel =
        ConnectionRequestDevicePresentationModel(
            macAddress = device.macAddress,
            name = device.name.ifBlank { device.hostName }.ifBlank { device.macAddress },
            iconResourceName = device.iconResourceName,
        )
}
