/*
 * Reads a stored location type back into the data-layer location type, reversing
 * LocationTypeDataToPersistenceMapper.
 */
package app.location.mapping2

import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.data.location.model.persistence.LocationTypePersistenceModel
import databasemapper.DatabaseMapper

class LocationTypePersistenceToDataMapper :
    DatabaseMapper<LocationTypePersistenceModel, LocationTypeDataModel>() {
    override fun mapFrom(input: LocationTypePersistenceModel): LocationTypeDataModel {
        // Managed and Owned map by name; a stored value outside those two throws
        // NoWhenBranchMatchedException instead of defaulting.
        return when (input) {
            LocationTypePersistenceModel.Managed -> LocationTypeDataModel.Managed
            LocationTypePersistenceModel.Owned -> LocationTypeDataModel.Owned
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
