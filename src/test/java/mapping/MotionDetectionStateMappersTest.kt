/*
 * Checks the motion detection state through each layer, for both values. The API model becomes the
 * data model, and that becomes the domain model. The domain model is then mapped back to data and
 * then into the device request.
 */
package mapping

import com.galdenix.motion.data.model.MotionDetectionStateDataModel
import devicedata.MotionDetectionStateApiModel
import devicedata.MotionDetectionStateRequestApiModel
import devicedomain.MotionDetectionStateDomainModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** Wi-Fi motion: a device's detection state read from the cloud goes back to it unchanged. */
class MotionDetectionStateMappersTest {

    private val fromApi = MotionDetectionStateFromApiMapper()
    /**
     * Used below on the data model and expected to give the domain model.
     */
    private val toDomain = MotionDetectionStateToApiMapper()
    private val toData = MotionDetectionStateToDataMapper()
    private val toRequest = MotionDetectionStateToDeviceMapper()

    @Test
    fun stateGoesThroughEachLayerAndBack() {
        for (enabled in listOf(true, false)) {
            val data = fromApi.toData(MotionDetectionStateApiModel(enabled))
            assertEquals(if (enabled) MotionDetectionStateDataModel.Enabled else MotionDetectionStateDataModel.Disabled, data)
            val domain = toDomain.map(data)
            assertEquals(if (enabled) MotionDetectionStateDomainModel.Enabled else MotionDetectionStateDomainModel.Disabled, domain)
            // The round trip must give a request carrying the same flag the API model started
            // with.
            assertEquals(MotionDetectionStateRequestApiModel(enabled), toRequest.map(toData.toData(domain)))
        }
    }
}
