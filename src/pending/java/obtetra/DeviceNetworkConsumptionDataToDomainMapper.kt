/*
 * Builds the domain entry for one device's consumption by joining it with the known devices and
 * the current device's MAC address. The name and the guest check come from the matching device.
 * The current-device flag comes from comparing MAC addresses.
 */
package obtetra

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.common.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.obtetra.model.DeviceNetworkConsumptionDataModel
import domainmapper.DomainMapper
import extensions.orFalse
import com.galdenix.wifi.domain.home.model.DeviceNetworkConsumptionDomainModel

class DeviceNetworkConsumptionDataToDomainMapper :
    DomainMapper<DeviceNetworkConsumptionDataToDomainMapper.MapperInput, DeviceNetworkConsumptionDomainModel>() {

    override fun mapInternal(value: MapperInput): DeviceNetworkConsumptionDomainModel {
        val deviceMacAddress = value.deviceNetworkConsumption.deviceMacAddress

        // Takes the first device whose macAddress equals the entry's. With no match, device is
        // null and the name falls back to an empty string.
        val device = value.devices.find { it.macAddress == deviceMacAddress }
        val name = device?.name ?: ""

        // The sixth argument is true only when the entry's MAC equals currentDeviceMacAddress.
        return DeviceNetworkConsumptionDomainModel(
            deviceMacAddress,
            name,
            value.deviceNetworkConsumption.downloadSpeedKbps,
            value.deviceNetworkConsumption.uploadSpeedKbps,
            value.deviceNetworkConsumption.currentActivity,
            value.currentDeviceMacAddress == value.deviceNetworkConsumption.deviceMacAddress,
            // true only for a known device that is not on the guest network
            device?.let { it.networkAccessId != NetworkAccessIdDataModel.Guest }.orFalse()
        )
    }

    data class MapperInput(
        val deviceNetworkConsumption: DeviceNetworkConsumptionDataModel,
        val currentDeviceMacAddress: String,
        val devices: Collection<DeviceDataModel>
    )
}
