/*
 * Converts a stored speed test result into the data-layer state, and
 * InternetSpeedTestStateToPersistenceMapper does the reverse. NoResult maps to NoResult. A
 * TestResult has its latency success flag, latency, download and upload speeds copied field by
 * field.
 */
package wifi.speedtest.mapping

import app.converter.ModelConverter
import com.galdenix.wifi.data.deviceinternetspeed.model.DeviceInternetSpeedTestResultPersistenceModel
import speedtest.data.InternetSpeedTestState

class InternetSpeedTestPersistenceToStateMapper : ModelConverter<DeviceInternetSpeedTestResultPersistenceModel, InternetSpeedTestState>() {
    override fun convert(input: DeviceInternetSpeedTestResultPersistenceModel): InternetSpeedTestState = when (input) {
        // NoResult is matched by equality rather than by is, because it is referenced as a single
        // value with no fields to copy.
        DeviceInternetSpeedTestResultPersistenceModel.NoResult -> InternetSpeedTestState.NoResult
        is DeviceInternetSpeedTestResultPersistenceModel.TestResult -> InternetSpeedTestState.TestResult(input.isLatencyTestSuccessful, input.latencyMs, input.downloadSpeedKbps, input.uploadSpeedKbps)
    }
}
