/*
 * Maps a device data model to the domain device model, copying only the MAC address, icon name and
 * name; location, owner and identification are not carried over.
 */
package mapping

import com.galdenix.common.data.device.model.DeviceDataModel
import com.galdenix.wifi.domain.device.model.DeviceDomainModel
import domainmapper.DomainMapper

internal class DeviceDataToDeviceApiMapper : DomainMapper<DeviceDataModel, DeviceDomainModel>() {

    override fun mapInternal(input: DeviceDataModel) = DeviceDomainModel(
        macAddress = input.macAddress,
        iconName = input.iconName,
        name = input.name,
    )
}
