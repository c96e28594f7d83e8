/*
 * Converts a data-layer location type to its stored value, keeping each name: Managed to Managed
 * and Owned to Owned.
 */
package app.location.mapping2

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.data.location.model.persistence.LocationTypePersistenceModel

class LocationTypeDataToPersistenceMapper :
    BaseMapperDecoder<LocationTypeDataModel, LocationTypePersistenceModel>() {
    override fun mapValue(input: LocationTypeDataModel): LocationTypePersistenceModel {
        // This is the inverse of LocationTypePersistenceToDataMapper, so the two round-trip;
        // anything else throws NoWhenBranchMatchedException.
        return when (input) {
            LocationTypeDataModel.Managed -> LocationTypePersistenceModel.Managed
            LocationTypeDataModel.Owned -> LocationTypePersistenceModel.Owned
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
