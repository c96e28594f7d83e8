package mapping

import com.galdenix.motion.data.model.MotionDetectionStateDataModel
import devicedata.MotionDetectionStateRequestApiModel
import io.reactivex.a_2

internal class MotionDetectionStateToDeviceMapper :
    a_2<MotionDetectionStateDataModel, MotionDetectionStateRequestApiModel>() {

    /**
     * The request carries a plain Boolean: Enabled sends true, Disabled false; no else, so new
     * states fail to compile.
     */
    override fun e(input: MotionDetectionStateDataModel) = when (input) {
        MotionDetectionStateDataModel.Enabled -> MotionDetectionStateRequestApiModel(true)
        MotionDetectionStateDataModel.Disabled -> MotionDetectionStateRequestApiModel(false)
    }
}
