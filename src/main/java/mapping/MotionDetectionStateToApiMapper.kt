/*
 * Maps the data-layer motion detection state one-to-one onto the domain-layer state, so its output
 * is a domain model rather than an API model.
 */
package mapping

import com.galdenix.motion.data.model.MotionDetectionStateDataModel
import devicedomain.MotionDetectionStateDomainModel
import domainmapper.DomainMapper

internal class MotionDetectionStateToApiMapper :
    DomainMapper<MotionDetectionStateDataModel, MotionDetectionStateDomainModel>() {

    /**
     * With no else branch, adding a state to the data model makes this when fail to compile until
     * it is handled here.
     */
    override fun mapInternal(input: MotionDetectionStateDataModel) = when (input) {
        MotionDetectionStateDataModel.Disabled -> MotionDetectionStateDomainModel.Disabled
        MotionDetectionStateDataModel.Enabled -> MotionDetectionStateDomainModel.Enabled
    }
}
