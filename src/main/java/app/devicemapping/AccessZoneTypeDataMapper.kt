/*
 * Turns the API-layer access zone enum into the data-layer access zone model, one case per value,
 * as the mapInternal step of an ApiToDataMapper.
 */
package app.devicemapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.device.model.DeviceApiModel
import com.galdenix.common.data.device.model.DeviceDataModel

class AccessZoneTypeDataMapper : ApiToDataMapper<DeviceApiModel.AccessZoneType, DeviceDataModel.AccessZoneType>() {

    override fun mapInternal(input: DeviceApiModel.AccessZoneType): DeviceDataModel.AccessZoneType {
        // The when has no else branch, so a new API value will not compile until a case is added
        // here.
        return when (input) {
            DeviceApiModel.AccessZoneType.HOME -> DeviceDataModel.AccessZoneType.Home
            DeviceApiModel.AccessZoneType.GUEST -> DeviceDataModel.AccessZoneType.Guest
            DeviceApiModel.AccessZoneType.INTERNET_ONLY -> DeviceDataModel.AccessZoneType.InternetOnly
            DeviceApiModel.AccessZoneType.UNKNOWN -> DeviceDataModel.AccessZoneType.Unknown
        }
    }
}
