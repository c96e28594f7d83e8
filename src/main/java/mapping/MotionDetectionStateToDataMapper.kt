/*
 * Maps the domain motion detection state back to the data state, the reverse of
 * MotionDetectionStateToApiMapper, by overriding mapValue of BaseMapperDecoder.
 */
package mapping

import com.galdenix.motion.data.model.MotionDetectionStateDataModel
import devicedomain.MotionDetectionStateDomainModel
import app.data.serialization.BaseMapperDecoder

class MotionDetectionStateToDataMapper :
    BaseMapperDecoder<MotionDetectionStateDomainModel, MotionDetectionStateDataModel>() {

    /**
     * Exhaustive when: each domain state has exactly one data counterpart.
     */
    override fun mapValue(input: MotionDetectionStateDomainModel) = when (input) {
        MotionDetectionStateDomainModel.Disabled -> MotionDetectionStateDataModel.Disabled
        MotionDetectionStateDomainModel.Enabled -> MotionDetectionStateDataModel.Enabled
    }
}
