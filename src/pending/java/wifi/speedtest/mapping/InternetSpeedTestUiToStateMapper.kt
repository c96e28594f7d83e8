/*
 * Maps the UI speed test state back to the data-layer state, the reverse of
 * InternetSpeedTestResultToUiMapper.
 */
package wifi.speedtest.mapping

import app.data.serialization.BaseMapperDecoder
import speedtest.data.InternetSpeedTestState
import speedtest.domain.InternetSpeedTestUiState

class InternetSpeedTestUiToStateMapper : BaseMapperDecoder<InternetSpeedTestUiState, InternetSpeedTestState>() {
    /**
     * The round trip from state to UI and back keeps every field, because both directions copy the
     * same four values by position.
     */
    override fun mapValue(input: InternetSpeedTestUiState): InternetSpeedTestState = when (input) {
        InternetSpeedTestUiState.NoResult -> InternetSpeedTestState.NoResult
        is InternetSpeedTestUiState.TestResult -> InternetSpeedTestState.TestResult(input.isLatencyTestSuccessful, input.latencyMs, input.downloadSpeedKbps, input.uploadSpeedKbps)
    }
}
