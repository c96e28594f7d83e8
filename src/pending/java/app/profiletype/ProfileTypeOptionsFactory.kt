/*
 * Builds a deep link source from the current location profile. It reads the profile type from the
 * provider, maps it to its data model and wraps that model in ProfileTypeOptions.
 */
package app.profiletype

import app.location.mapping2.ProfileTypeDomainToDataMapper
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import environment.PartnerEnvironmentConfigurationAccessor
import launch.DeepLinkSource
import profile.LocationProfileProvider

class ProfileTypeOptionsFactory(
    private val profileTypeProvider: LocationProfileProvider,
    private val locationProfileTypeDomainToDataModelMapper: ProfileTypeDomainToDataMapper
) : PartnerEnvironmentConfigurationAccessor {
    /**
     * The profile is read again on each call. The cast throws if the mapper returns anything other
     * than a ProfileTypeDataModel.
     */
    override fun create(): DeepLinkSource =
        ProfileTypeOptions(
            locationProfileTypeDomainToDataModelMapper.toData(profileTypeProvider.profileType()) as ProfileTypeDataModel
        )
}
