/*
 * Turns each domain freeze type constant back into the data constant with the same name, the
 * reverse of the data-to-domain type mapper. It plugs into BaseMapperDecoder by overriding
 * mapValue, and the schedule mappers here reach it through toData.
 */
package app.freeze.mapper

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.freeze.model.LocationFreezeTypeDataModel
import com.galdenix.wifi.domain.freeze.model.LocationFreezeTypeDomainModel

class LocationFreezeTypeDomainToDataMapper :
    BaseMapperDecoder<LocationFreezeTypeDomainModel, LocationFreezeTypeDataModel>() {

    override fun mapValue(input: LocationFreezeTypeDomainModel): LocationFreezeTypeDataModel {
        // As an exhaustive when with no else, a new domain constant must get its own branch here
        // before the code compiles.
        return when (input) {
            LocationFreezeTypeDomainModel.CUSTOM -> LocationFreezeTypeDataModel.CUSTOM
            LocationFreezeTypeDomainModel.BUSINESS_HOURS -> LocationFreezeTypeDataModel.BUSINESS_HOURS
        }
    }
}
