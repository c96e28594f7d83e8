/*
 * Builds a connected-device list item by copying seven fields of a device one to one, with no
 * conversion, defaults or filtering, so the item shows the device exactly as given.
 */
package connecteddevice

import device.domain.Device
import mapper.presentation.InternetServicePresentationMapper
import connecteddevice.model.ConnectedDeviceItem

class ConnectedDeviceMapper : InternetServicePresentationMapper<Device, ConnectedDeviceItem>() {
    override fun map(input: Device): ConnectedDeviceItem {
        return ConnectedDeviceItem(
            id = input.id,
            name = input.name,
            model = input.model,
            type = input.type,
            lastSeen = input.lastSeen,
            manufacturer = input.manufacturer,
            isOnline = input.isOnline
        )
    }
}
