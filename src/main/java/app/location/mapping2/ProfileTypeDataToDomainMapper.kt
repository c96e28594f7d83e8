/*
 * Maps the data-layer profile type to the domain profile type. A domain Auto can come from either
 * API ordinal 1 or 2, because ProfileTypeApiToDataMapper has already merged those two.
 */
package app.location.mapping2

import com.galdenix.common.data.location.model.ProfileTypeDataModel
import domainmapper.DomainMapper
import com.galdenix.wifi.domain.location.model.ProfileTypeDomainModel

class ProfileTypeDataToDomainMapper : DomainMapper<ProfileTypeDataModel, ProfileTypeDomainModel>() {
    override fun mapInternal(input: ProfileTypeDataModel): ProfileTypeDomainModel {
        // SmallBusiness and Auto (residential) map one to one. Any other value throws
        // NoWhenBranchMatchedException.
        return when (input) {
            ProfileTypeDataModel.SmallBusiness -> ProfileTypeDomainModel.SmallBusiness
            ProfileTypeDataModel.Auto -> ProfileTypeDomainModel.Auto
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
