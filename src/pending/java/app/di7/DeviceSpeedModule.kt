/*
 * Builds mappers, a use case and a repository for device internet speed, LTE daily usage,
 * presentation error mapping and cloud configuration. Each method makes a new object on every
 * call, and nothing is cached or shared between calls. The object holds no state and implements
 * Provider. @JvmStatic lets Java callers call each factory as a static method, with no INSTANCE
 * reference. All dependencies come in as parameters, so the caller must build them before invoking
 * a factory.
 */
package app.di7

import com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper
import com.galdenix.wifi.data.lte.remote.mapper.LteDailyUsageApiToDataMapper
import com.galdenix.wifi.data.lte.remote.mapper.LteUsageDurationMapper
import com.galdenix.wifi.domain.deviceinternetspeed.usecase.GetDeviceInternetSpeedUseCase
import com.galdenix.wifi.domain.deviceinternetspeed.usecase.GetDeviceInternetSpeedUseCaseImpl
import timeconversion.TimeConverter
import speed.DeviceSpeedMapper
import provider.Provider
import internetspeed.DeviceInternetSpeedModule
import cloudconfig.CloudConfigurationRepository
import exceptions.DomainToPresentationExceptionMapper
import speedtest.DeviceInternetSpeedTestRepository
import presentation.LteTimeMapper
import java.util.Objects
import app.login.mapper.PresentationExceptionMapper
import lteusage.LteLast30DaysTotalUsageTimeCalculator
import coroutines.CoroutineContextProvider
import cloudconfigdata.CloudConfigurationRepositoryImpl
import cloudaccess.CloudConfigurationAccessor
import application.ApplicationModule

object DeviceSpeedModule : Provider {

    /**
     * Takes no arguments. Each call returns a separate DeviceSpeedMapper.
     */
    @JvmStatic
    fun provideDeviceSpeedMapper(): DeviceSpeedMapper {
        return DeviceSpeedMapper()
    }

    /**
     * Wraps the given domain-to-presentation exception mapper in a new
     * PresentationExceptionMapper. A new wrapper is built on each call, even when the same inner
     * mapper is passed again.
     */
    @JvmStatic
    fun provideGeneralLgMapper(generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper): PresentationExceptionMapper {
        return PresentationExceptionMapper(
            generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
        )
    }

    @JvmStatic
    fun provideLteTimeMapper(module: ApplicationModule): LteTimeMapper {
        // The module argument is only checked. A null throws NullPointerException before the
        // mapper is built. Otherwise the module plays no part in the result, and LteTimeMapper is
        // built with no arguments.
        Objects.requireNonNull(module)
        return LteTimeMapper()
    }

    @JvmStatic
    fun provideDeviceInternetSpeed(
        module: DeviceInternetSpeedModule,
        deviceInternetSpeedTestRepository: DeviceInternetSpeedTestRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetDeviceInternetSpeedUseCase {
        // This is the same null-only check on the module. The use case receives only the
        // repository and the coroutine context provider.
        Objects.requireNonNull(module)
        return GetDeviceInternetSpeedUseCaseImpl(
            deviceInternetSpeedTestRepository = deviceInternetSpeedTestRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * Parameter names follow the constructor, not the types. Here lteDailyUsageApiToDataMapper is
     * an LteUsageDurationMapper, while the returned object is the LteDailyUsageApiToDataMapper.
     * All four arguments are passed by name.
     */
    @JvmStatic
    fun provideLteDailyUsage(
        lteDailyUsageApiToDataMapper: LteUsageDurationMapper,
        lteLast30DaysTotalUsageTimeCalculator: LteLast30DaysTotalUsageTimeCalculator,
        longToLocalDateTimeMapper: LongToLocalDateTimeMapper,
        timeConverter: TimeConverter
    ): LteDailyUsageApiToDataMapper {
        return LteDailyUsageApiToDataMapper(
            lteDailyUsageApiToDataMapper = lteDailyUsageApiToDataMapper,
            lteLast30DaysTotalUsageTimeCalculator = lteLast30DaysTotalUsageTimeCalculator,
            longToLocalDateTimeMapper = longToLocalDateTimeMapper,
            timeConverter = timeConverter
        )
    }

    @JvmStatic
    fun provideCloudConfiguration(
        cloudConfigurationAccessor: CloudConfigurationAccessor
    ): CloudConfigurationRepository {
        // The return type is the CloudConfigurationRepository interface. The accessor is the only
        // dependency this implementation receives here.
        return CloudConfigurationRepositoryImpl(
            cloudConfigurationAccessor = cloudConfigurationAccessor
        )
    }
}
