/*
 * Builds zone-related objects on demand from the arguments passed in: a timeout template mapper, a
 * zone timeout use case, two mappers that wrap a lower-level mapper, and a TimeStampProvider.
 * Every method returns a new instance and keeps no state. Two of them only wrap the mapper they
 * receive.
 */
package app.modules2

import android.content.res.Resources
import com.galdenix.common.presentation.time.TimeStampProvider
import com.galdenix.wifi.domain.timeout.usecase.GetZoneTimeoutStateUseCase
import com.galdenix.wifi.domain.timeout.usecase.GetZoneTimeoutStateUseCaseImpl
import coroutines.CoroutineContextProvider
import dk1.a_2
import livemotion.LiveMotionSourceDomainToPresentationMapper
import livemotion.LiveMotionSourceMapper
import locationtimeout.LocationTimeoutRepository
import mapping.DeviceTimeoutTemplateMapper
import personavatar.PersonAvatarMapper
import person.device2.ProfileAvatarMapper
import time.TimeProvider

object ZoneModule : a_2 {

    /**
     * Despite its name, it returns a new DeviceTimeoutTemplateMapper built with no arguments; no
     * time provider is involved.
     */
    @JvmStatic
    fun provideLocalTimeProvider(): DeviceTimeoutTemplateMapper {
        return DeviceTimeoutTemplateMapper()
    }

    @JvmStatic
    fun provideZoneTimeoutStateUseCase(
        locationTimeoutRepository: LocationTimeoutRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetZoneTimeoutStateUseCase =
        GetZoneTimeoutStateUseCaseImpl(
            locationTimeoutRepository, coroutineContextProvider
        )

    @JvmStatic
    fun provideLiveMotionSourceMapper(
        liveMotionSourceDomainToPresentationMapper: LiveMotionSourceDomainToPresentationMapper
    ): LiveMotionSourceMapper {
        return LiveMotionSourceMapper(
            liveMotionSourceDomainToPresentationMapper
        )
    }

    @JvmStatic
    fun providePersonAvatarMapper(
        personImageUrlToProfileAvatarPresentationMapper: ProfileAvatarMapper
    ): PersonAvatarMapper {
        // The parameter is typed ProfileAvatarMapper and is handed unchanged to the new
        // PersonAvatarMapper.
        return PersonAvatarMapper(
            personImageUrlToProfileAvatarPresentationMapper
        )
    }

    @JvmStatic
    fun provideTimeStampProvider(
        resources: Resources,
        timeProvider: TimeProvider
    ): TimeStampProvider = TimeStampProvider(resources, timeProvider)

}
