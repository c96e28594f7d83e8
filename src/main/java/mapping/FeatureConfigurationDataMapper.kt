package mapping

import io.reactivex.a_2
import com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDeviceApiModel
import com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDeviceDataModel

class FeatureConfigurationDataMapper :
    a_2<ModifyMotionDetectionDeviceDataModel, ModifyMotionDetectionDeviceApiModel>() {

    /**
     * Straight field copy; the enablement flag passes unchanged.
     */
    override fun e(input: ModifyMotionDetectionDeviceDataModel) = ModifyMotionDetectionDeviceApiModel(
        macAddress = input.macAddress,
        isEnabled = input.isEnabled,
    )
}
