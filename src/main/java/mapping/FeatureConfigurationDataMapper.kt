/*
 * Converts one motion-detection device change from its data model to its API model, copying the
 * MAC address and enablement flag; ModifyMotionDetectionDevicesMapper runs it once per list entry.
 */
package mapping

import io.reactivex.DataToApiMapper
import com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDeviceApiModel
import com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDeviceDataModel

class FeatureConfigurationDataMapper :
    DataToApiMapper<ModifyMotionDetectionDeviceDataModel, ModifyMotionDetectionDeviceApiModel>() {

    /**
     * Straight field copy; the enablement flag passes unchanged.
     */
    override fun mapInternal(input: ModifyMotionDetectionDeviceDataModel) = ModifyMotionDetectionDeviceApiModel(
        macAddress = input.macAddress,
        isEnabled = input.isEnabled,
    )
}
