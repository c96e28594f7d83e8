/*
 * Converts the data-layer speed test state into its persistence model, the reverse of
 * InternetSpeedTestPersistenceToStateMapper. The variant is kept, and the four result fields are
 * copied in the same order.
 */
package wifi.speedtest.mapping

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.deviceinternetspeed.model.DeviceInternetSpeedTestResultPersistenceModel
import speedtest.data.InternetSpeedTestState

class InternetSpeedTestStateToPersistenceMapper : BaseMapperDecoder<InternetSpeedTestState, DeviceInternetSpeedTestResultPersistenceModel>() {
    /**
     * The arguments are passed by position, so reordering the TestResult constructor parameters on
     * either side would silently swap values such as latencyMs and downloadSpeedKbps.
     */
    override fun mapValue(input: InternetSpeedTestState): DeviceInternetSpeedTestResultPersistenceModel = when (input) {
        InternetSpeedTestState.NoResult -> DeviceInternetSpeedTestResultPersistenceModel.NoResult
        is InternetSpeedTestState.TestResult -> DeviceInternetSpeedTestResultPersistenceModel.TestResult(input.isLatencyTestSuccessful, input.latencyMs, input.downloadSpeedKbps, input.uploadSpeedKbps)
    }
}
