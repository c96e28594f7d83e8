/*
 * Maps network-wide consumption from the data model to the domain model, keeping the no-results
 * case apart from measured results.
 */
package obtetra

import com.galdenix.wifi.data.obtetra.model.NetworkConsumptionDataModel
import domainmapper.DomainMapper
import com.galdenix.wifi.domain.home.model.NetworkConsumptionDomainModel

class NetworkConsumptionDataToDomainMapper : DomainMapper<NetworkConsumptionDataModel, NetworkConsumptionDomainModel>() {

    override fun mapInternal(value: NetworkConsumptionDataModel) = when (value) {
        NetworkConsumptionDataModel.NoResults -> NetworkConsumptionDomainModel.NoResults
        is NetworkConsumptionDataModel.Results -> {
            // Download and upload speeds pass through in kbps unchanged.
            NetworkConsumptionDomainModel.Results(value.downloadSpeedKbps, value.uploadSpeedKbps)
        }
    }
}
