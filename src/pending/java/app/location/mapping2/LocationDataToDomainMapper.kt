/*
 * Converts a data-layer location into the domain location. Service level is translated inline, and
 * profile type and location type go to injected mappers.
 */
package app.location.mapping2

import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import domainmapper.DomainMapper
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import domain.LocationDomainModel

class LocationDataToDomainMapper(
    private val locationTypeDataToDomainModelMapper: LocationTypeDataToDomainMapper,
    private val profileTypeDataToDomainModelMapper: ProfileTypeDataToDomainMapper,
) : DomainMapper<LocationDataModel, LocationDomainModel>() {
    /**
     * Only id, name, service level, connection state, profile and location type, and the default
     * and hidden flags are carried over. Address, onboarding status, managed flag, timestamp and
     * sync state are dropped.
     */
    override fun mapInternal(input: LocationDataModel) = LocationDomainModel(
        id = input.id,
        name = input.name,
        serviceLevelStatus = when (input.serviceLevelStatus) {
            // Each data service level maps to the domain status of the same name.
            ServiceLevelStatusDataModel.FULL -> ServiceLevelStatus.FULL
            ServiceLevelStatusDataModel.BASIC -> ServiceLevelStatus.BASIC
            ServiceLevelStatusDataModel.NONE -> ServiceLevelStatus.NONE
        },
        isConnected = input.isConnected,
        profileType = profileTypeDataToDomainModelMapper.map(input.profileType),
        locationType = locationTypeDataToDomainModelMapper.map(input.locationType),
        isDefault = input.isDefault,
        isHidden = input.isHidden
    )
}
