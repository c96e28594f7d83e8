/*
 * Groups @JvmStatic factory methods on a Kotlin object, so Java callers can invoke them without
 * INSTANCE. Each method builds one mapper, factory, use case or TimeProvider from its arguments.
 * None keeps state or caches, so every call returns a new instance. Two methods take a nullable
 * MembershipLinkDependency only to check that it is non-null, and then they ignore it.
 */
package app.modules2

import com.galdenix.onboarding.domain.usecase.GetMembershipLinkUseCase
import com.galdenix.onboarding.domain.usecase.GetMembershipLinkUseCaseImpl
import coroutines.CoroutineContextProvider
import devicetimeout.DeviceTimeoutDomainToDataMapper
import dk1.a_2
import freezeschedule.FreezeScheduleIntervalDomainToPresentationMapper
import java.util.Objects
import locationdevice.LocationDeviceDomainToPresentationMapper
import locationdevice.LocationDeviceMapper
import locationlink.LocationLinkFactory
import mapping.FreezeScheduleMapper
import membership.MembershipLinkDependency
import membershiplink.MembershipLinkRepository
import time.TimeProvider
import timeout.mapper.SettingsDataToDomainMapper
import timeoutdata.TimeoutMapper

object MembershipModule : a_2 {

    @JvmStatic
    fun provideFreezeScheduleMapper(
        freezeScheduleIntervalDomainToPresentationMapper: FreezeScheduleIntervalDomainToPresentationMapper
    ): FreezeScheduleMapper {
        return FreezeScheduleMapper(
            freezeScheduleIntervalDomainToPresentationMapper
        )
    }

    @JvmStatic
    fun provideLocationLinkFactory(membershipLinkDependency: MembershipLinkDependency?):
            LocationLinkFactory {
        // Throws NullPointerException when the dependency is null; otherwise the value is unused
        // and LocationLinkFactory gets no arguments.
        Objects.requireNonNull(membershipLinkDependency)
        return LocationLinkFactory()
    }

    @JvmStatic
    fun provideMembershipLinkUseCase(
        membershipLinkDependency: MembershipLinkDependency?,
        membershipLinkRepository: MembershipLinkRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetMembershipLinkUseCase {
        // Same null check as provideLocationLinkFactory; the use case receives only the repository
        // and the context provider.
        Objects.requireNonNull(membershipLinkDependency)
        return GetMembershipLinkUseCaseImpl(
            membershipLinkRepository, coroutineContextProvider
        )
    }

    @JvmStatic
    fun provideLocationDeviceMapper(
        locationDeviceDomainToPresentationMapper: LocationDeviceDomainToPresentationMapper
    ): LocationDeviceMapper =
        LocationDeviceMapper(locationDeviceDomainToPresentationMapper)

    /**
     * No arguments, so each call yields an independent TimeProvider.
     */
    @JvmStatic
    fun provideTimeProvider(): TimeProvider = TimeProvider()

    @JvmStatic
    fun provideTimeoutMapper(
        deviceTimeoutDomainToDataMapper: DeviceTimeoutDomainToDataMapper,
        employeeTimeoutDomainToDataMapper: SettingsDataToDomainMapper
    ): TimeoutMapper {
        // The arguments are passed in reverse of the parameter order. The
        // SettingsDataToDomainMapper named employeeTimeoutDomainToDataMapper goes first and
        // deviceTimeoutDomainToDataMapper second. Reordering them here would swap which mapper
        // fills which constructor slot.
        return TimeoutMapper(
            employeeTimeoutDomainToDataMapper,
            deviceTimeoutDomainToDataMapper
        )
    }

}
