/*
 * Converts a device's motion-detection description from the API model to the data model, copying
 * the MAC address and enabled flag unchanged; DeviceDetailsMapper looks up entries of this type by
 * MAC address.
 */
package mapping

import android.support.v4.media.ApiToDataMapper
import devicedata.MotionDetectionDeviceApiModel
import devicedata.MotionDetectionDeviceDataModel

internal class DeviceDataToDeviceModelMapper :
    ApiToDataMapper<MotionDetectionDeviceApiModel, MotionDetectionDeviceDataModel>() {

    override fun mapInternal(input: MotionDetectionDeviceApiModel) = MotionDetectionDeviceDataModel(
        macAddress = input.macAddress,
        isMotionDetectionEnabled = input.isMotionDetectionEnabled,
    )
}
