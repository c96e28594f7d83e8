/*
 * Builds the API request for the motion detection state by encoding Enabled as true and Disabled
 * as false in its single constructor argument.
 */
package mapping

import com.galdenix.motion.data.model.MotionDetectionStateDataModel
import devicedata.MotionDetectionStateRequestApiModel
import io.reactivex.DataToApiMapper

internal class MotionDetectionStateToDeviceMapper :
    DataToApiMapper<MotionDetectionStateDataModel, MotionDetectionStateRequestApiModel>() {

    /**
     * This uses the same boolean encoding that MotionDetectionStateFromApiMapper reads.
     */
    override fun mapInternal(input: MotionDetectionStateDataModel) = when (input) {
        MotionDetectionStateDataModel.Enabled -> MotionDetectionStateRequestApiModel(true)
        MotionDetectionStateDataModel.Disabled -> MotionDetectionStateRequestApiModel(false)
    }
}
