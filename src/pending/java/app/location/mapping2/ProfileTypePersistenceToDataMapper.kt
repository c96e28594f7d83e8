package app.location.mapping2

import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import com.galdenix.wifi.data.location.model.persistence.ProfileTypePersistenceModel
import persistence.PersistenceMapper

class ProfileTypePersistenceToDataMapper :
    PersistenceMapper<ProfileTypePersistenceModel, ProfileTypeDataModel>() {
    /**
     * Turns the stored profile type back into the data form; with no else branch, a persisted
     * value added later needs its own branch.
     */
    override fun mapInternal(input: ProfileTypePersistenceModel): ProfileTypeDataModel = when (input) {
        ProfileTypePersistenceModel.Residential -> ProfileTypeDataModel.Residential
        ProfileTypePersistenceModel.SmallBusiness -> ProfileTypeDataModel.SmallBusiness
    }
}
