/*
 * Maps the data-layer access zone type onto Device.AccessZoneType, one case per value.
 */
package app.devicemapping

import com.galdenix.wifi.data.device.model.DeviceDataModel
import devicedomain.Device
import domainmapper.DomainMapper

internal class AccessZoneTypeDomainMapper : DomainMapper<DeviceDataModel.AccessZoneType, Device.AccessZoneType>() {

    override fun mapInternal(input: DeviceDataModel.AccessZoneType): Device.AccessZoneType {
        // Chained after AccessZoneTypeDataMapper, API HOME becomes data Home and then domain Home.
        // The when has no else branch, so a new data case must be added here.
        return when (input) {
            DeviceDataModel.AccessZoneType.Home -> Device.AccessZoneType.Home
            DeviceDataModel.AccessZoneType.Guest -> Device.AccessZoneType.Guest
            DeviceDataModel.AccessZoneType.InternetOnly -> Device.AccessZoneType.InternetOnly
            DeviceDataModel.AccessZoneType.Unknown -> Device.AccessZoneType.Unknown
        }
    }
}
