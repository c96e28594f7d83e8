/*
 * Builds the schedule, security, motion and account mappers, plus the remote data source for
 * security settings and events. It also builds use cases for device groups, LTE usage history,
 * motion detection state, security event owners and password reset. Every provider constructs one
 * object and returns it, so nothing is cached here. Two providers take a nullable module or holder
 * that must be non-null; Objects.requireNonNull throws NullPointerException for a null one before
 * anything is built.
 */
package app.di3

import analytics.mapping.EventsSummaryMapper
import analytics.mapping.HourlyEventsMapper
import analytics.mapping.RemoteAccessProtectionStateMapper
import app.torrenix.mapping.AllDevicesSecuritySettingsToDomainMapper
import app.torrenix.mapping.SecurityEventApiToDataRouter
import app.torrenix.mapping.SecurityEventFilterTypeToDataMapper
import app.torrenix.mapping.SecuritySettingsToContentMapper
import authentication.repository.AuthenticationSupportRepository
import com.galdenix.authentication.domain.usecase.ResetPasswordUseCase
import com.galdenix.authentication.domain.usecase.ResetPasswordUseCaseImpl
import com.galdenix.torrenix.data.datasource.remote.TorreNixRemoteDataSource
import com.galdenix.torrenix.data.datasource.remote.service.TorreNixService
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnersUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnersUseCaseImpl
import com.galdenix.motion.domain.usecase.GetMotionDetectionStateUseCase
import com.galdenix.motion.domain.usecase.GetMotionDetectionStateUseCaseImpl
import com.galdenix.wifi.domain.device.usecase.GetPredefinedGroupDevicesUseCase
import com.galdenix.wifi.domain.device.usecase.GetPredefinedGroupDevicesUseCaseImpl
import com.galdenix.wifi.domain.lte.usecase.GetLteLast30DaysUsageHistoryUseCase
import com.galdenix.wifi.domain.lte.usecase.GetLteLast30DaysUsageHistoryUseCaseImpl
import coroutine.CoroutineContextProvider
import device.DeviceTimeoutRepositoryHolder
import torrenix.mapping2.TorreNixSettingsMapper
import inject.ModuleProvider
import lte.di.LteUseCaseModule
import lte.repository.LteDetailsRepository
import motion.MotionRepository
import presentation.account.AccountMapper
import presentation.motion.MotionMapper
import presentation.security.SecurityMapper
import repository.DeviceRepository
import schedule.ScheduleMapper
import schedule.ScheduleTimeStringMapper
import security.SecurityEventOwnerRepository
import java.util.Objects

class TorreNixUseCaseModule : ModuleProvider {
    companion object {
        /**
         * The time-string mapper is the schedule mapper's only dependency, and it is passed by
         * name.
         */
        @JvmStatic
        fun provideScheduleMapper(
            scheduleTimeStringToTimeIntervalDomainMapper: ScheduleTimeStringMapper
        ): ScheduleMapper = ScheduleMapper(
            scheduleTimeStringToTimeIntervalDomainMapper = scheduleTimeStringToTimeIntervalDomainMapper
        )

        /**
         * All nine arguments go in by name, so the call's order need not match this parameter
         * list. For example, securityEventFilterTypeToApiModel sits later in the call than among
         * the parameters with no effect. The parameter names, not the types, link each value to
         * its constructor slot; for instance, the HourlyEventsMapper is received as
         * hourlySecurityEventsApiToDataMapper.
         */
        @JvmStatic
        fun provideTorreNixRemoteDataSource(
            torreNixService: TorreNixService,
            hourlySecurityEventsApiToDataMapper: HourlyEventsMapper,
            remoteAccessProtectionSecurityPolicyApiToDataMapper: RemoteAccessProtectionStateMapper,
            securityEventApiToDataMapper: SecurityEventApiToDataRouter,
            securityPolicyApiToDataMapper: TorreNixSettingsMapper,
            securityEventFilterTypeToApiModel: SecurityEventFilterTypeToDataMapper,
            updateTorreNixSettingsRequestDataToApiMapper: SecuritySettingsToContentMapper,
            updateTorreNixSettingsRequestDataToLocationApiMapper: AllDevicesSecuritySettingsToDomainMapper,
            personGroupedSecurityEventsApiToDataMapper: EventsSummaryMapper
        ): TorreNixRemoteDataSource = TorreNixRemoteDataSource(
            torreNixService = torreNixService,
            hourlySecurityEventsApiToDataMapper = hourlySecurityEventsApiToDataMapper,
            remoteAccessProtectionSecurityPolicyApiToDataMapper = remoteAccessProtectionSecurityPolicyApiToDataMapper,
            securityEventApiToDataMapper = securityEventApiToDataMapper,
            securityPolicyApiToDataMapper = securityPolicyApiToDataMapper,
            updateTorreNixSettingsRequestDataToApiMapper = updateTorreNixSettingsRequestDataToApiMapper,
            updateTorreNixSettingsRequestDataToLocationApiMapper = updateTorreNixSettingsRequestDataToLocationApiMapper,
            securityEventFilterTypeToApiModel = securityEventFilterTypeToApiModel,
            personGroupedSecurityEventsApiToDataMapper = personGroupedSecurityEventsApiToDataMapper,
        )

        @JvmStatic
        fun provideGetPredefinedGroupDevicesUseCase(
            deviceTimeoutRepositoryHolder: DeviceTimeoutRepositoryHolder?,
            deviceRepository: DeviceRepository,
            coroutineContextProvider: CoroutineContextProvider
        ): GetPredefinedGroupDevicesUseCase {
            // deviceTimeoutRepositoryHolder must be non-null; otherwise NullPointerException is
            // thrown and no use case is returned.
            Objects.requireNonNull(deviceTimeoutRepositoryHolder)
            // By position in the constructor: the context provider first, the device repository
            // second.
            return GetPredefinedGroupDevicesUseCaseImpl(
                coroutineContextProvider,
                deviceRepository
            )
        }

        @JvmStatic
        fun provideGetLteLast30DaysUsageHistoryUseCase(
            lteUsageHolder: LteUseCaseModule?,
            coroutineContextProvider: CoroutineContextProvider,
            lteDetailsRepository: LteDetailsRepository
        ): GetLteLast30DaysUsageHistoryUseCase {
            // Same precondition, applied to the LteUseCaseModule argument.
            Objects.requireNonNull(lteUsageHolder)
            // Named arguments bind the context provider and the LTE details repository regardless
            // of their order.
            return GetLteLast30DaysUsageHistoryUseCaseImpl(
                coroutineContextProvider = coroutineContextProvider,
                lteDetailsRepository = lteDetailsRepository
            )
        }

        @JvmStatic
        fun provideGetMotionDetectionStateUseCase(
            coroutineContextProvider: CoroutineContextProvider,
            motionRepository: MotionRepository
        ): GetMotionDetectionStateUseCase {
            // By position, the context provider leads here.
            return GetMotionDetectionStateUseCaseImpl(
                coroutineContextProvider, motionRepository
            )
        }

        /**
         * Unlike the motion use case above, this constructor takes the repository first and the
         * context provider second.
         */
        @JvmStatic
        fun provideGetSecurityEventOwnersUseCase(
            securityEventOwnerRepository: SecurityEventOwnerRepository,
            coroutineContextProvider: CoroutineContextProvider
        ): GetSecurityEventOwnersUseCase =
            GetSecurityEventOwnersUseCaseImpl(securityEventOwnerRepository, coroutineContextProvider)

        /**
         * SecurityMapper here and MotionMapper below are each built fresh, with no arguments.
         */
        @JvmStatic
        fun provideSecurityMapper(): SecurityMapper = SecurityMapper()

        @JvmStatic
        fun provideMotionMapper(): MotionMapper = MotionMapper()

        @JvmStatic
        fun provideResetPasswordUseCase(
            authenticationSupportRepository: AuthenticationSupportRepository,
            coroutineContextProvider: CoroutineContextProvider
        ): ResetPasswordUseCase {
            // The support repository and the context provider are passed by name to the
            // reset-password implementation.
            return ResetPasswordUseCaseImpl(
                authenticationSupportRepository = authenticationSupportRepository,
                coroutineContextProvider = coroutineContextProvider
            )
        }

        /**
         * Every call returns a new AccountMapper from its no-argument constructor.
         */
        @JvmStatic
        fun provideAccountMapper(): AccountMapper = AccountMapper()
    }
}
