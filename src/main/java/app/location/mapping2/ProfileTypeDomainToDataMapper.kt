/*
 * Maps a domain profile type to its data-layer form by name. The when has no else branch, so every
 * domain profile type must be listed.
 */
package app.location.mapping2

import app.data.serialization.BaseMapperDecoder
import com.galdenix.common.data.location.model.ProfileTypeDataModel
import com.galdenix.wifi.domain.location.model.ProfileTypeDomainModel

class ProfileTypeDomainToDataMapper : BaseMapperDecoder<ProfileTypeDomainModel, ProfileTypeDataModel>() {

    override fun mapValue(input: ProfileTypeDomainModel): ProfileTypeDataModel = when (input) {
        ProfileTypeDomainModel.Auto -> ProfileTypeDataModel.Auto
        ProfileTypeDomainModel.SmallBusiness -> ProfileTypeDataModel.SmallBusiness
    }
}
