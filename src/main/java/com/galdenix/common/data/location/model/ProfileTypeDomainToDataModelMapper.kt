/*
 * Maps each domain profile type to the matching data object. The when has no else branch, so any
 * new domain case must be added here before this compiles.
 */
package com.galdenix.common.data.location.model

import com.galdenix.wifi.domain.location.model.ProfileTypeDomainModel
import mapper.Mapper

class ProfileTypeDomainToDataModelMapper : Mapper<ProfileTypeDomainModel, ProfileTypeDataModel>() {

    override fun map(input: ProfileTypeDomainModel) = when (input) {
        ProfileTypeDomainModel.SmallBusiness -> ProfileTypeDataModel.SmallBusiness
        ProfileTypeDomainModel.Auto -> ProfileTypeDataModel.Auto
    }
}
