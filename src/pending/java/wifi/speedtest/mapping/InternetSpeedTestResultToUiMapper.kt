/*
 * Maps the data-layer speed test state to the UI state, and InternetSpeedTestUiToStateMapper maps
 * it back. Values are copied without any unit conversion.
 */
package wifi.speedtest.mapping

import domainmapper.DomainMapper
import speedtest.data.InternetSpeedTestState
import speedtest.domain.InternetSpeedTestUiState

class InternetSpeedTestResultToUiMapper : DomainMapper<InternetSpeedTestState, InternetSpeedTestUiState>() {
    /**
     * A 5200 Kbps download stays 5200 in the UI state, so any formatting has to happen further
     * along.
     */
    override fun mapInternal(input: InternetSpeedTestState): InternetSpeedTestUiState = when (input) {
        InternetSpeedTestState.NoResult -> InternetSpeedTestUiState.NoResult
        is InternetSpeedTestState.TestResult -> InternetSpeedTestUiState.TestResult(input.isLatencyTestSuccessful, input.latencyMs, input.downloadSpeedKbps, input.uploadSpeedKbps)
    }
}
