package app.location.mapping2

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import domain.ProfileTypeDomainModel

class ProfileTypeDomainToDataMapper : BaseMapperDecoder<ProfileTypeDomainModel, ProfileTypeDataModel>() {

    /**
     * Each domain profile type maps to the data constant of the same name, and there is no else
     * branch, so a new type must be added here.
     */
    override fun decode(input: ProfileTypeDomainModel): ProfileTypeDataModel = when (input) {
        ProfileTypeDomainModel.Residential -> ProfileTypeDataModel.Residential
        ProfileTypeDomainModel.SmallBusiness -> ProfileTypeDataModel.SmallBusiness
    }
}
