/*
 * Checks that ModifyMotionDetectionDevicesMapper copies each device's address and flag into the
 * request, in the order given.
 */
package mapping

import com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDeviceApiModel
import com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDeviceDataModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** Wi-Fi motion: the devices to change go to the cloud in their order, each with its flag. */
class ModifyMotionDetectionDevicesMapperTest {

    @Test
    fun devicesKeepTheirOrderAndFlags() {
        // The second address sorts before the first, so a mapper that sorted would fail the
        // comparison.
        val request = ModifyMotionDetectionDevicesMapper(FeatureConfigurationDataMapper()).map(
            listOf(
                ModifyMotionDetectionDeviceDataModel("aa:bb:cc:00:00:02", false),
                ModifyMotionDetectionDeviceDataModel("aa:bb:cc:00:00:01", true)
            )
        )
        // List equality checks order, addresses and flags in one go.
        assertEquals(
            listOf(
                ModifyMotionDetectionDeviceApiModel("aa:bb:cc:00:00:02", false),
                ModifyMotionDetectionDeviceApiModel("aa:bb:cc:00:00:01", true)
            ),
            request.modifyMotionDetectionDevices
        )
    }
}
