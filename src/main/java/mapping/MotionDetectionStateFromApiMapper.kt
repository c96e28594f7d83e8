package mapping

import android.support.v4.media.b_2
import com.galdenix.motion.data.model.MotionDetectionStateDataModel
import devicedata.MotionDetectionStateApiModel

internal class MotionDetectionStateFromApiMapper :
    b_2<MotionDetectionStateApiModel, MotionDetectionStateDataModel>() {

    /**
     * isEnabled must be a non-null Boolean, since the when covers only true and false.
     */
    override fun q(input: MotionDetectionStateApiModel) = when (input.isEnabled) {
        true -> MotionDetectionStateDataModel.Enabled
        false -> MotionDetectionStateDataModel.Disabled
    }
}
