/*
 * Turns speed test information and an ISP speed test location capability into a NetworkSpeedState.
 * Callers wrap both values in MapperInput. When the capability is Supported, the latest results go
 * through NetworkSpeedResultsMapper and the permission flag is copied over; for any other
 * capability a default NetworkSpeedState is returned.
 */
package networkspeed

import com.galdenix.common.data.location.capabilities.model.LocationCapabilityDataModel
import domainmapper.DomainMapper
import speedresults.NetworkSpeedResults
import speedresults.NetworkSpeedState
import speedtest.NetworkSpeedInformation

class NetworkSpeedMapper(
    private val networkSpeedResultsDataToDomainMapper: NetworkSpeedResultsMapper
) : DomainMapper<Any, Any>() {
    override fun mapInternal(input: Any): Any {
        // The cast throws ClassCastException for any input that is not a MapperInput; after it,
        // input is smart-cast for the rest of the method.
        input as MapperInput
        // Speed results are only exposed where the ISP speed test location capability is supported
        return when (input.ispSpeedTestLocationCapability) {
            is LocationCapabilityDataModel.Supported -> {
                NetworkSpeedState(
                    latestNetworkSpeedTestResults = networkSpeedResultsDataToDomainMapper.map(
                        input.networkSpeedInformation.latestNetworkSpeedTestResults
                    ).let { it as NetworkSpeedResults },
                    hasUserGivenPermission = input.networkSpeedInformation.hasUserGivenPermission
                )
            }
            else -> NetworkSpeedState()
        }
    }

    data class MapperInput(
        val networkSpeedInformation: NetworkSpeedInformation,
        val ispSpeedTestLocationCapability: LocationCapabilityDataModel
    )
}
