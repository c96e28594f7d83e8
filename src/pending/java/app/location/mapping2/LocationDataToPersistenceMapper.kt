/*
 * Converts the data-layer location into its persistence model for storage. Service level,
 * onboarding status, profile type and location type each go through an injected toPersistence
 * mapper. The remaining fields are copied unchanged.
 */
package app.location.mapping2

import app.data.serialization.BaseMapperDecoder
import com.galdenix.common.data.contract.mapper.DatabaseMapperException
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.persistence.LocationPersistenceModel

class LocationDataToPersistenceMapper(
    private val serviceLevelStatusDataToPersistenceMapper: ServiceLevelStatusDataToPersistenceMapper,
    private val onboardingStatusDataToPersistenceMapper: OnboardingStatusDataToPersistenceMapper,
    private val profileTypeDataToPersistenceMapper: ProfileTypeDataToPersistenceMapper,
    private val locationTypeDataToPersistenceMapper: LocationTypeDataToPersistenceMapper,
) : BaseMapperDecoder<LocationDataModel, LocationPersistenceModel>() {
    /**
     * The annotation exposes DatabaseMapperException to Java callers as a checked exception.
     * Nothing here catches exceptions, so any thrown by the delegated mappers reaches the caller.
     */
    @Throws(DatabaseMapperException::class)
    override fun mapValue(input: LocationDataModel): LocationPersistenceModel {
        // timestampMillis and isSynced are copied as they already stand in the data model, so no
        // defaulting happens at this step.
        return LocationPersistenceModel(
            id = input.id,
            name = input.name,
            serviceLevelStatus = serviceLevelStatusDataToPersistenceMapper.toPersistence(
                input.serviceLevelStatus
            ),
            isConnected = input.isConnected,
            onboardingStatus = onboardingStatusDataToPersistenceMapper.toPersistence(
                input.onboardingStatus
            ),
            profileType = profileTypeDataToPersistenceMapper.toPersistence(input.profileType),
            locationType = locationTypeDataToPersistenceMapper.toPersistence(input.locationType),
            address = input.address,
            isDefault = input.isDefault,
            isHidden = input.isHidden,
            isManaged = input.isManaged,
            timestampMillis = input.timestampMillis,
            isSynced = input.isSynced
        )
    }
}
