package mapping

import io.reactivex.a_2
import com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDeviceDataModel
import com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDevicesRequestApiModel

class ModifyMotionDetectionDevicesMapper(
    private val modifyMotionDetectionDeviceDataToApiMapper: FeatureConfigurationDataMapper,
) : a_2<List<ModifyMotionDetectionDeviceDataModel>, ModifyMotionDetectionDevicesRequestApiModel>() {

    /**
     * Order and count of devices are kept; an empty input list gives an API model with an empty
     * devices list.
     */
    override fun e(input: List<ModifyMotionDetectionDeviceDataModel>) = ModifyMotionDetectionDevicesRequestApiModel(
        modifyMotionDetectionDevices = input.map {
            modifyMotionDetectionDeviceDataToApiMapper.g(it)
        },
    )
}
