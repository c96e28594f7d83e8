/*
 * Turns the API record of one device's network consumption into the data model, copying MAC
 * address, position and activity as given.
 */
package obtetra

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.obtetra.model.DeviceNetworkConsumptionDataModel
import extensions.orZero
import com.galdenix.wifi.data.obtetra.model.DeviceNetworkConsumptionApiModel

class DeviceNetworkConsumptionApiToDataMapper :
    ApiToDataMapper<DeviceNetworkConsumptionApiModel, DeviceNetworkConsumptionDataModel>() {

    override fun mapInternal(value: DeviceNetworkConsumptionApiModel) = DeviceNetworkConsumptionDataModel(
        deviceMacAddress = value.deviceMacAddress,
        position = value.position,
        downloadSpeedKbps = value.downloadSpeedKbps.orZero().toLong(),
        uploadSpeedKbps = value.uploadSpeedKbps.orZero().toLong(),
        currentActivity = value.currentActivity
    )
}
