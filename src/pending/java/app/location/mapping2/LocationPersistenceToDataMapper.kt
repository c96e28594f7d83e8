/*
 * Rebuilds a LocationDataModel from a stored location. Plain fields are copied across, while
 * service level, onboarding status, profile type and location type each go through their own
 * injected mapper. An enum value that any of those mappers rejects fails the whole location
 * mapping.
 */
package app.location.mapping2

import com.galdenix.common.data.contract.mapper.DatabaseMapperException
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.persistence.LocationPersistenceModel
import databasemapper.DatabaseMapper

class LocationPersistenceToDataMapper(
    public val locationServiceLevelPersistenceToDataMapper: ServiceLevelStatusPersistenceToDataMapper,
    public val onboardingStatusPersistenceToDataMapper: OnboardingStatusPersistenceToDataMapper,
    public val profileTypePersistenceToDataMapper: ProfileTypePersistenceToDataMapper,
    public val locationTypePersistenceToDataMapper: LocationTypePersistenceToDataMapper
) : DatabaseMapper<LocationPersistenceModel, LocationDataModel>() {
    /**
     * Declares DatabaseMapperException for Java callers, since Kotlin has no checked exceptions.
     */
    @Throws(DatabaseMapperException::class)
    override fun mapFrom(input: LocationPersistenceModel): LocationDataModel {
        val serviceLevelMapper = this.locationServiceLevelPersistenceToDataMapper
        val onboardingStatusMapper = this.onboardingStatusPersistenceToDataMapper
        val profileTypeMapper = this.profileTypePersistenceToDataMapper
        val locationTypeMapper = this.locationTypePersistenceToDataMapper
        // Thirteen positional arguments are passed, and their order must follow the
        // LocationDataModel constructor. If two fields of the same type were swapped here, the
        // code would still compile.
        return LocationDataModel(
            input.id,
            input.name,
            serviceLevelMapper.map(input.serviceLevelStatus),
            input.timezone,
            onboardingStatusMapper.map(input.onboardingStatus),
            profileTypeMapper.map(input.profileType),
            locationTypeMapper.map(input.locationType),
            input.address,
            input.latitude,
            input.longitude,
            input.isDefault,
            input.displayOrder,
            input.networkId
        )
    }
}
