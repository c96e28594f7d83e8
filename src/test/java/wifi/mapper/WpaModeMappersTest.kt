package wifi.mapper

import com.galdenix.common.data.wifinetwork.model.secure.WpaModeDataModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The Wi-Fi security mode between the data and domain layers: every mode, Unknown too, round-trips. */
class WpaModeMappersTest {
    @Test
    fun everyModeRoundTrips() {
        val modes = listOf(
            WpaModeDataModel.Open, WpaModeDataModel.Wpa1Wpa2, WpaModeDataModel.Wpa2Wpa3,
            WpaModeDataModel.Wpa3, WpaModeDataModel.Wpa2, WpaModeDataModel.Unknown,
        )
        val toDomain = WpaModeDataToDomainMapper()
        val toData = WpaModeDomainToDataMapper()
        assertEquals(modes, modes.map { toData.toData(toDomain.map(it)) })
    }
}
