/*
 * Converts the API response for network consumption into its data model by passing the
 * network-wide part and each device entry to their own injected mappers.
 */
package obtetra

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.obtetra.model.NetworkConsumptionListDataModel
import mostactivedevicesapi.NetworkConsumptionListApiModel

class NetworkConsumptionListApiToDataMapper(
    private val networkConsumptionApiToDataMapper: NetworkConsumptionApiToDataMapper,
    private val deviceNetworkConsumptionApiToDataMapper: DeviceNetworkConsumptionApiToDataMapper
) : ApiToDataMapper<NetworkConsumptionListApiModel, NetworkConsumptionListDataModel>() {

    override fun mapInternal(value: NetworkConsumptionListApiModel): NetworkConsumptionListDataModel {
        val networkData = networkConsumptionApiToDataMapper.toData(value.networkConsumption)
        // Gives one data entry per API entry, in the same order; an empty list stays empty.
        val deviceDataList = value.deviceNetworkConsumptions.map(deviceNetworkConsumptionApiToDataMapper::toData)
        return NetworkConsumptionListDataModel(networkData, deviceDataList)
    }
}
