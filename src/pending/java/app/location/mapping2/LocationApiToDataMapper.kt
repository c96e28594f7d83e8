/*
 * Converts a remote location model, together with a location type supplied by the caller, into the
 * data-layer location model. Service level, onboarding status, profile type and last-modified time
 * go through injected mappers. The other fields are copied or are read from nullable nested parts,
 * with fixed fallbacks when those parts are missing.
 */
package app.location.mapping2

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.data.location.model.remote.LocationApiModel
import com.galdenix.wifi.data.location.model.remote.SummaryApiModel
import datetime.LocalDateTimeToLongMapper
import extensions.orDefault

class LocationApiToDataMapper(
    private val serviceLevelApiToDataModelMapper: ServiceLevelApiToDataMapper,
    private val onboardingStatusApiToDataModelMapper: OnboardingStatusApiToDataMapper,
    private val profileTypeApiToDataModelMapper: ProfileTypeApiToDataMapper,
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper,
) : ApiToDataMapper<LocationApiToDataMapper.MapperInput, LocationDataModel>() {

    override fun mapInternal(data: MapperInput): LocationDataModel {
        val location = data.location
        // A missing serviceLevels block or a missing inner value falls back to NONE before
        // mapping. A location without service level data therefore gets the NONE status.
        val serviceLevelStatus = serviceLevelApiToDataModelMapper.toData(
            location.serviceLevels?.serviceLevelsApiModel
                ?: LocationApiModel.ServiceLevelsApiModel.NONE
        )
        // This is true only when the summary exists and its connection state equals CONNECTED. A
        // null summary or any other state gives false.
        val isConnected =
            location.summary?.connectionState == SummaryApiModel.ConnectionState.CONNECTED
        // A missing summary or missing onboarding status is treated as UNKNOWN before mapping.
        val onboardingStatus = onboardingStatusApiToDataModelMapper.toData(
            location.summary?.onboardingStatus ?: SummaryApiModel.OnBoardingStatus.UNKNOWN
        )
        // isManaged is false when the control block is absent. The timestamp and isSynced fall
        // back through orDefault when lastModified or the summary is null.
        return LocationDataModel(
            id = location.id,
            name = location.name,
            serviceLevelStatus = serviceLevelStatus,
            isConnected = isConnected,
            onboardingStatus = onboardingStatus,
            profileType = profileTypeApiToDataModelMapper.toData(location.profileType),
            locationType = data.locationType,
            address = location.address,
            isDefault = location.isDefault,
            isHidden = location.isHidden,
            isManaged = location.control?.enabled ?: false,
            timestampMillis =
                location.lastModified?.let { localDateTimeToLongMapper.map(it) }.orDefault(),
            isSynced = location.summary?.isSynced.orDefault()
        )
    }

    /**
     * The location type is taken from here rather than from the API model.
     */
    data class MapperInput(
        val location: LocationApiModel,
        val locationType: LocationTypeDataModel
    )
}
