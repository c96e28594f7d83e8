/*
 * Converts the data-layer profile type to its stored form.
 */
package app.location.mapping2

import app.data.serialization.BaseMapperDecoder
import com.galdenix.common.data.location.model.ProfileTypeDataModel
import com.galdenix.wifi.data.location.model.persistence.ProfileTypePersistenceModel

class ProfileTypeDataToPersistenceMapper :
    BaseMapperDecoder<ProfileTypeDataModel, ProfileTypePersistenceModel>() {
    override fun mapValue(input: ProfileTypeDataModel): ProfileTypePersistenceModel {
        // Auto (residential) is stored under the name Residential rather than Auto, while
        // SmallBusiness keeps its name. Any other value throws NoWhenBranchMatchedException.
        return when (input) {
            ProfileTypeDataModel.Auto -> ProfileTypePersistenceModel.Residential
            ProfileTypeDataModel.SmallBusiness -> ProfileTypePersistenceModel.SmallBusiness
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
