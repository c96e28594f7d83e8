package mapping

import android.support.v4.media.b_2
import devicedata.MotionDetectionDeviceApiModel
import devicedata.MotionDetectionDeviceDataModel

internal class DeviceDataToDeviceModelMapper :
    b_2<MotionDetectionDeviceApiModel, MotionDetectionDeviceDataModel>() {

    /**
     * Keeps only the MAC address and the enabled flag, which passes through with no default.
     */
    override fun q(input: MotionDetectionDeviceApiModel) = MotionDetectionDeviceDataModel(
        macAddress = input.macAddress,
        isMotionDetectionEnabled = input.isMotionDetectionEnabled,
    )
}
