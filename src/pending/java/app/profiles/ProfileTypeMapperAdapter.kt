package app.profiles

import app.location.mapping2.ProfileTypeDataToDomainMapper
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import g61.LocationProfileProvider
import h61.LocationProfile

/**
 * Wraps one data-layer profile so it can become a domain LocationProfile on demand; each call maps
 * it again.
 */
class ProfileTypeMapperAdapter(
    private val profile: ProfileTypeDataModel,
    private val profileTypeDataToDomainModelMapper: ProfileTypeDataToDomainMapper
) : LocationProfileProvider {
    override fun toDomainModel(): LocationProfile =
        profileTypeDataToDomainModelMapper.map(input = profile)
}
