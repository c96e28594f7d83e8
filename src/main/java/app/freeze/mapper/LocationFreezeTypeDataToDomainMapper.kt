/*
 * Turns each data-layer freeze type constant into the domain constant with the same name, by
 * overriding mapInternal of the shared DomainMapper base.
 */
package app.freeze.mapper

import com.galdenix.wifi.data.freeze.model.LocationFreezeTypeDataModel
import com.galdenix.wifi.domain.freeze.model.LocationFreezeTypeDomainModel
import domainmapper.DomainMapper

class LocationFreezeTypeDataToDomainMapper :
    DomainMapper<LocationFreezeTypeDataModel, LocationFreezeTypeDomainModel>() {

    override fun mapInternal(input: LocationFreezeTypeDataModel): LocationFreezeTypeDomainModel {
        // The when is used as an expression with no else branch, so a constant added to the data
        // enum stops this file compiling until a branch is written for it.
        return when (input) {
            LocationFreezeTypeDataModel.CUSTOM -> LocationFreezeTypeDomainModel.CUSTOM
            LocationFreezeTypeDataModel.BUSINESS_HOURS -> LocationFreezeTypeDomainModel.BUSINESS_HOURS
        }
    }
}
