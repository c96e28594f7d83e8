/*
 * Turns the API's enablement flag into the two-state data model: true becomes Enabled and false
 * becomes Disabled.
 */
package mapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.motion.data.model.MotionDetectionStateDataModel
import devicedata.MotionDetectionStateApiModel

internal class MotionDetectionStateFromApiMapper :
    ApiToDataMapper<MotionDetectionStateApiModel, MotionDetectionStateDataModel>() {

    /**
     * The when is exhaustive over a Boolean, so no else branch is needed.
     */
    override fun mapInternal(input: MotionDetectionStateApiModel) = when (input.isEnabled) {
        true -> MotionDetectionStateDataModel.Enabled
        false -> MotionDetectionStateDataModel.Disabled
    }
}
