/*
 * Reads a stored profile type back into the data-layer profile type.
 */
package app.location.mapping2

import com.galdenix.common.data.location.model.ProfileTypeDataModel
import com.galdenix.wifi.data.location.model.persistence.ProfileTypePersistenceModel
import databasemapper.DatabaseMapper

class ProfileTypePersistenceToDataMapper :
    DatabaseMapper<ProfileTypePersistenceModel, ProfileTypeDataModel>() {
    override fun mapFrom(input: ProfileTypePersistenceModel): ProfileTypeDataModel = when (input) {
        // The names differ here: a stored Residential value becomes the data model's Auto, while
        // SmallBusiness keeps its name.
        ProfileTypePersistenceModel.Residential -> ProfileTypeDataModel.Auto
        ProfileTypePersistenceModel.SmallBusiness -> ProfileTypeDataModel.SmallBusiness
    }
}
