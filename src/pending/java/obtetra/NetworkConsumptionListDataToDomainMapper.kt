/*
 * Produces the domain consumption list from its data model and adds names and flags to each device
 * entry. The network-wide summary and each device entry go through separate injected mappers.
 * MapperInput carries the current device's MAC address and the known devices that every entry
 * needs.
 */
package obtetra

import com.galdenix.common.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.obtetra.model.NetworkConsumptionListDataModel
import domainmapper.DomainMapper
import mostactivedevicesdomain.NetworkConsumptionListDomainModel

class NetworkConsumptionListDataToDomainMapper(
    private val networkConsumptionDataToDomainMapper: NetworkConsumptionDataToDomainMapper,
    private val deviceNetworkConsumptionDataToDomainMapper: DeviceNetworkConsumptionDataToDomainMapper
) : DomainMapper<NetworkConsumptionListDataToDomainMapper.MapperInput, NetworkConsumptionListDomainModel>() {

    override fun mapInternal(value: MapperInput): NetworkConsumptionListDomainModel {
        val networkData = networkConsumptionDataToDomainMapper.map(
            value.deviceNetworkConsumption.networkConsumption
        )
        val deviceData = value.deviceNetworkConsumption.deviceNetworkConsumptions.map {
            // The same currentDeviceMacAddress and devices are handed to every entry, so only
            // entries whose MAC matches that address get the current-device flag.
            deviceNetworkConsumptionDataToDomainMapper.map(
                DeviceNetworkConsumptionDataToDomainMapper.MapperInput(
                    it,
                    value.currentDeviceMacAddress,
                    value.devices
                )
            )
        }
        return NetworkConsumptionListDomainModel(networkData, deviceData)
    }

    data class MapperInput(
        val deviceNetworkConsumption: NetworkConsumptionListDataModel,
        val currentDeviceMacAddress: String,
        val devices: Collection<DeviceDataModel>
    )
}
