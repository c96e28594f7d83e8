/*
 * Builds the request body for changing motion detection on several devices by passing each data
 * entry through the injected single-device mapper, keeping input order.
 */
package mapping

import io.reactivex.DataToApiMapper
import com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDeviceDataModel
import com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDevicesRequestApiModel

class ModifyMotionDetectionDevicesMapper(
    private val modifyMotionDetectionDeviceDataToApiMapper: FeatureConfigurationDataMapper,
) : DataToApiMapper<List<ModifyMotionDetectionDeviceDataModel>, ModifyMotionDetectionDevicesRequestApiModel>() {

    override fun mapInternal(input: List<ModifyMotionDetectionDeviceDataModel>) = ModifyMotionDetectionDevicesRequestApiModel(
        modifyMotionDetectionDevices = input.map {
            // An empty input list gives a request with an empty device list; entries are neither
            // filtered nor deduplicated.
            modifyMotionDetectionDeviceDataToApiMapper.map(it)
        },
    )
}
