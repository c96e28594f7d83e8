/*
 * Maps the data-layer location type to the domain location type one to one.
 */
package app.location.mapping2

import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import domainmapper.DomainMapper
import com.galdenix.wifi.domain.location.model.LocationTypeDomainModel

class LocationTypeDataToDomainMapper : DomainMapper<LocationTypeDataModel, LocationTypeDomainModel>() {
    override fun mapInternal(input: LocationTypeDataModel): LocationTypeDomainModel {
        // Only Owned and Managed are handled; any other data value throws
        // NoWhenBranchMatchedException rather than getting a default.
        return when (input) {
            LocationTypeDataModel.Owned -> LocationTypeDomainModel.Owned
            LocationTypeDataModel.Managed -> LocationTypeDomainModel.Managed
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
