package connectionmapper

import hy.ConnectionRequestDevicePresentationModel

/** A row of the connection-requests list: the device's MAC address ([id]) and the name shown. */
data class ConnectionRequestDeviceUiModel(
    val id: String,
    val name: String,
)

class ConnectionRequestDeviceItemPresentationToUiMapper {
    fun toUi(device: ConnectionRequestDevicePresentationModel) =
        ConnectionRequestDeviceUiModel(id = device.macAddress, name = device.name)
}
