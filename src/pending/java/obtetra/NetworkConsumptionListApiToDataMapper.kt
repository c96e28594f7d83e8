package obtetra

import android.support.v4.media.b_2
import com.galdenix.wifi.data.obtetra.model.NetworkConsumptionListDataModel
import mostactivedevicesapi.NetworkConsumptionListApiModel

class NetworkConsumptionListApiToDataMapper(
    private val networkConsumptionApiToDataMapper: NetworkConsumptionApiToDataMapper,
    private val deviceNetworkConsumptionApiToDataMapper: DeviceNetworkConsumptionApiToDataMapper
) : b_2<NetworkConsumptionListApiModel, NetworkConsumptionListDataModel>() {

    override fun q(value: NetworkConsumptionListApiModel): NetworkConsumptionListDataModel {
        val networkData = networkConsumptionApiToDataMapper.v(value.networkConsumption)
        // Each device entry is converted on its own, in API list order. An empty list gives an
        // empty list.
        val deviceDataList = value.deviceNetworkConsumptions.map(deviceNetworkConsumptionApiToDataMapper::v)
        return NetworkConsumptionListDataModel(networkData, deviceDataList)
    }
}
