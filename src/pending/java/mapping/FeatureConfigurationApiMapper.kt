/*
 * Converts a domain motion detection device into the data model used for modify requests, passing
 * the MAC address and motionDetectionState through mapValue of BaseMapperDecoder.
 */
package mapping

import devicedomain.MotionDetectionDeviceDomainModel
import com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDeviceDataModel
import app.data.serialization.BaseMapperDecoder

class FeatureConfigurationApiMapper :
    BaseMapperDecoder<MotionDetectionDeviceDomainModel, ModifyMotionDetectionDeviceDataModel>() {

    override fun mapValue(input: MotionDetectionDeviceDomainModel) = ModifyMotionDetectionDeviceDataModel(
        macAddress = input.macAddress,
        motionDetectionState = input.motionDetectionState,
    )
}
