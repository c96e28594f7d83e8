/*
 * Builds a DeviceItem from a device data model plus two flags that the caller supplies in
 * MapperInput.
 */
package app.devicemapping

import com.galdenix.wifi.data.device.model.DeviceDataModel
import devicedomain.DeviceItem
import devicedomain.DeviceItemKind
import domainmapper.DomainMapper

internal class DeviceDomainMapper : DomainMapper<DeviceDomainMapper.MapperInput, DeviceItem>() {

    override fun mapInternal(input: MapperInput): DeviceItem {
        // Id, name, hostname and connection status come from the device. The kind is always
        // Regular, and the current-device and home-assignment flags come from the input.
        return input.device.run {
            DeviceItem(
                id,
                name,
                hostname,
                DeviceItemKind.Regular,
                input.isCurrentDevice,
                connectionStatus,
                input.canAssignAtHome
            )
        }
    }

    data class MapperInput(
        val device: DeviceDataModel,
        val isCurrentDevice: Boolean,
        val canAssignAtHome: Boolean
    )
}
