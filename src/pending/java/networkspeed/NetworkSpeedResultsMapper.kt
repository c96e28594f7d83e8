/*
 * Converts a NetworkSpeedResultsDataModel into its domain NetworkSpeedResults counterpart, mapping
 * NoResults to NoResults and copying the four fields of Results.
 */
package networkspeed

import com.galdenix.wifi.data.networkspeed.datasource.model.NetworkSpeedResultsDataModel
import domainmapper.DomainMapper
import speedresults.NetworkSpeedResults

class NetworkSpeedResultsMapper() : DomainMapper<Any, Any>() {
    override fun mapInternal(input: Any): Any {
        // Input that is not a NetworkSpeedResultsDataModel fails this cast with
        // ClassCastException.
        return when (val networkSpeedResultsDataModel = input as NetworkSpeedResultsDataModel) {
            NetworkSpeedResultsDataModel.NoResults -> NetworkSpeedResults.NoResults
            is NetworkSpeedResultsDataModel.Results -> with(networkSpeedResultsDataModel) {
                // Each field is copied one to one with its value unchanged.
                NetworkSpeedResults.Results(
                    downloadSpeed = downloadSpeed,
                    uploadSpeed = uploadSpeed,
                    serverLocation = serverLocation,
                    runAt = runAt
                )
            }
        }
    }
}
