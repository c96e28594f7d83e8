package app.location.mapping2

import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import domainmapper.DomainMapper
import locationdomain.ProfileTypeDomainModel

class ProfileTypeDataToDomainMapper : DomainMapper<ProfileTypeDataModel, ProfileTypeDomainModel>() {
    override fun mapInternal(input: ProfileTypeDataModel): ProfileTypeDomainModel {
        // SmallBusiness and Residential map one to one. Any other value throws
        // NoWhenBranchMatchedException.
        return when (input) {
            ProfileTypeDataModel.SmallBusiness -> ProfileTypeDomainModel.SmallBusiness
            ProfileTypeDataModel.Residential -> ProfileTypeDomainModel.Residential
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
