/*
 * Provider object with static factories that build a ProfileTypeLocationMapper from a profile
 * provider and two profile type mappers, plus a DefaultMapper. Each call constructs a new object.
 */
package di.modules2

import app.location.mapping2.ProfileTypeDataToApiMapper
import app.location.mapping2.ProfileTypeDomainToDataMapper
import app.mapping2.ProfileTypeLocationMapper
import provider.Provider
import mapping.DefaultMapper
import locationprofile.LocationProfileProvider

object LocationProfileProvidersModule : Provider {
    @JvmStatic
    fun provideProfileTypeProvider(
        profileTypeProvider: LocationProfileProvider,
        locationProfileTypeDomainToDataModelMapper: ProfileTypeDomainToDataMapper,
        locationProfileTypeDataToApiModelMapper: ProfileTypeDataToApiMapper,
    ): ProfileTypeLocationMapper {
        // The three dependencies are passed positionally, so they must follow the
        // ProfileTypeLocationMapper constructor's parameter order.
        return ProfileTypeLocationMapper(
            profileTypeProvider,
            locationProfileTypeDomainToDataModelMapper,
            locationProfileTypeDataToApiModelMapper,
        )
    }

    @JvmStatic
    fun provideDefaultMapper(): DefaultMapper {
        // A new DefaultMapper with no inputs is built on each call.
        return DefaultMapper()
    }
}
