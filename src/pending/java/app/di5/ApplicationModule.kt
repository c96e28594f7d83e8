/*
 * Builds use cases, remote data sources and mappers on demand. Each method takes its collaborators
 * as parameters, hands them to a single constructor and returns the new instance, often typed as a
 * supertype so callers never name the concrete class. No method calls another, and the object
 * keeps no state, so the only ordering need is that the caller has already built a method's
 * arguments. Every call constructs afresh, so calling a method twice gives two distinct objects;
 * any sharing or caching has to be done by whoever invokes these methods.
 */
package app.di5

import app.valvador.mapper.UserDefinedCatalogDataMapper
import app.lte.mapper.LtePeriodRangeProvider
import app.lte.mapper.LteTimeRangeProvider
import authsupport.AuthenticationSupportRepository
import capabilities.LocationCapabilitiesSource
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.authentication.domain.usecase.MagicLinkForSignUpEmailSender
import com.galdenix.motion.data.remote.MotionRemoteDataSource
import com.galdenix.motion.data.remote.MotionService
import com.galdenix.residential.domain.device.usecase.GetDeviceListInformationUseCase
import com.galdenix.residential.domain.device.usecase.GetDeviceListInformationUseCaseImpl
import com.galdenix.wifi.data.device.mapper.DeviceDetailsFeatureCapabilityDataToDomainMapper
import com.galdenix.wifi.data.device.remote.DeviceService
import com.galdenix.wifi.data.lte.remote.LteRemoteDataSource
import com.galdenix.wifi.data.lte.remote.LteService
import com.galdenix.wifi.data.lte.remote.mapper.Last30DaysUsageInformationApiToDataMapper
import com.galdenix.wifi.data.lte.remote.mapper.YearlyUsageInformationApiToDataMapper
import com.galdenix.wifi.domain.devicegroup.usecase.UnquarantineDeviceUseCase
import com.galdenix.wifi.domain.devicegroup.usecase.UnquarantineDeviceUseCaseImpl
import com.galdenix.wifi.domain.freeze.usecase.ClearScheduleFreezeUseCase
import com.galdenix.wifi.domain.freeze.usecase.ClearScheduleFreezeUseCaseImpl
import com.galdenix.wifi.domain.geoip.usecase.GetLocationTimeZoneUseCase
import com.galdenix.wifi.domain.geoip.usecase.GetLocationTimeZoneUseCaseImpl
import common.CommonModule
import coroutines.CoroutineContextProvider
import customer.CustomerRepository
import datetime.LongToLocationDateTimeMapper
import defaultmapping.DefaultMapper
import repository.CachePolicyProvider
import repository.CacheRepository
import devicetimeout.DeviceTimeoutRepositoryHolder
import devicetype.DeviceTypeInformationRepository
import equipment.GatewayAndNodeMapper
import equipment.GatewayPresentationModelMapper
import equipment.NodePresentationModelMapper
import freeze.FreezeScheduleRepository
import geoip.GeoIpRepository
import homeassistant.HomeAssistantApplicationDataMapper
import homeassistant.HomeAssistantApplicationMapper
import injection.Provider
import jsonfactory.JsonPrimitiveFactory
import location.LocationCapabilitiesRepository
import location.LocationRepository
import lte.mapper.LteActiveStateApiToDataMapper
import lte.mapper.LteApiToDataMapper
import lte.mapper.LteDataUsageApiToDataMapper
import lte.mapper.LteEnablementStateApiToDataMapper
import lte.mapper.LteServiceStateMapper
import lte.mapper.LteStateMapper
import lte.mapper.ServiceOwnerMapper
import lte.mapper.SignalStrengthMapper
import lte.mapper.ToggleActionMapper
import lte.mapper.UsageListMapper
import lte.source.LteDataSource
import mapping.DeviceApiModelToDeviceDataMapper
import mapping.DeviceDataToDeviceModelMapper
import mapping.ModifyMotionDetectionDevicesMapper
import mapping.MotionDetectionStateToDeviceMapper
import motion.source.MotionDataSource
import networkaccess.NetworkAccessRepository
import person.PersonRepository
import quarantine.UnquarantineRepository
import residentialdevice.DeviceToResidentialDeviceDomainModelMapper
import wifi.motion.errors.MeldaRoErrorMapper
import wifinetwork.SecondaryWifiNetworkRepository
import wifinetwork.WifiSecurityRepository

object ApplicationModule : Provider {

    /**
     * Constructs a new UserDefinedCatalogDataMapper through its no-argument constructor on every
     * call.
     */
    @JvmStatic
    fun provideIdentifierParameterMapper(jsonPrimitiveFactory: JsonPrimitiveFactory): UserDefinedCatalogDataMapper =
        UserDefinedCatalogDataMapper()

    /**
     * Like the mapper above, the returned capability mapper is built with no constructor
     * arguments, so every instance starts identical.
     */
    @JvmStatic
    fun provideDetailProtectionCapabilityDataToDomainMapper(
        commonModule: CommonModule
    ): DeviceDetailsFeatureCapabilityDataToDomainMapper =
        DeviceDetailsFeatureCapabilityDataToDomainMapper()

    /**
     * Returns a new DefaultMapper each time, with nothing passed in and nothing to resolve first.
     */
    @JvmStatic
    fun provideDefaultMapper(): DefaultMapper =
        DefaultMapper()

    /**
     * The constructor wants the coroutine context provider first, then the unquarantine
     * repository, then the device cache repository, which is not the parameter order. Keep to the
     * constructor's positions when editing. The result is exposed only as
     * UnquarantineDeviceUseCase.
     */
    @JvmStatic
    fun provideUnquarantineDeviceUseCase(
        unquarantineRepository: UnquarantineRepository,
        coroutineContextProvider: CoroutineContextProvider,
        deviceRepository: CacheRepository
    ): UnquarantineDeviceUseCase =
        UnquarantineDeviceUseCaseImpl(
            coroutineContextProvider,
            unquarantineRepository,
            deviceRepository
        )

    /**
     * Three parameters share the type FreezeScheduleRepository and are passed by position as the
     * device, person and at-home repositories, ahead of the coroutine provider. Because the types
     * are identical, the compiler cannot catch a swap. Whoever supplies them must match these
     * parameter positions exactly, or the use case receives the repositories in the wrong roles.
     */
    @JvmStatic
    fun provideClearScheduleFreezeUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        deviceFreezeScheduleRepository: FreezeScheduleRepository,
        personFreezeScheduleRepository: FreezeScheduleRepository,
        atHomeFreezeScheduleRepository: FreezeScheduleRepository
    ): ClearScheduleFreezeUseCase =
        ClearScheduleFreezeUseCaseImpl(
            deviceFreezeScheduleRepository,
            personFreezeScheduleRepository,
            atHomeFreezeScheduleRepository,
            coroutineContextProvider
        )

    /**
     * Passes the geo-IP repository and coroutine context provider straight through, in the same
     * order, and exposes the result as GetLocationTimeZoneUseCase.
     */
    @JvmStatic
    fun provideGetLocationTimeZoneUseCase(
        geoIpDataRepository: GeoIpRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetLocationTimeZoneUseCase =
        GetLocationTimeZoneUseCaseImpl(
            geoIpDataRepository,
            coroutineContextProvider
        )

    /**
     * Forwards thirteen collaborators into the constructor's own sequence. The coroutine provider
     * goes first, the person repository comes before the device cache repository, and the
     * secondary Wi-Fi network repository moves up to sit directly after the randomized-MAC
     * settings provider. The remaining arguments keep parameter order. When adding a dependency,
     * place it by the constructor's position, not by where it appears in this parameter list.
     */
    @JvmStatic
    fun provideGetDeviceListInformationUseCase(
        deviceTimeoutRepositoryHolder: DeviceTimeoutRepositoryHolder,
        coroutineContextProvider: CoroutineContextProvider,
        deviceRepository: CacheRepository,
        personRepository: PersonRepository,
        wifiSecurityRepository: WifiSecurityRepository,
        networkAccessRepository: NetworkAccessRepository,
        geoIpRepository: GeoIpRepository,
        randomizedMacAddressSettingsRepository: CachePolicyProvider,
        deviceToResidentialDeviceDomainModelMapper: DeviceToResidentialDeviceDomainModelMapper,
        deviceTypeInformationRepository: DeviceTypeInformationRepository,
        deviceFreezeScheduleRepository: FreezeScheduleRepository,
        locationSetupRepository: LocationRepository,
        locationCapabilitiesRepository: LocationCapabilitiesRepository,
        secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository
    ): GetDeviceListInformationUseCase =
        GetDeviceListInformationUseCaseImpl(
            coroutineContextProvider,
            personRepository,
            deviceRepository,
            wifiSecurityRepository,
            networkAccessRepository,
            geoIpRepository,
            randomizedMacAddressSettingsRepository,
            secondaryWifiNetworkRepository,
            deviceToResidentialDeviceDomainModelMapper,
            deviceTypeInformationRepository,
            deviceFreezeScheduleRepository,
            locationSetupRepository,
            locationCapabilitiesRepository
        )

    /**
     * Returns a new HomeAssistantApplicationMapper whose only constructor argument is the supplied
     * HomeAssistantApplicationDataMapper.
     */
    @JvmStatic
    fun provideHomeAssistantApplicationMapper(
        homeAssistantApplicationMapper: HomeAssistantApplicationDataMapper
    ): HomeAssistantApplicationMapper {
        return HomeAssistantApplicationMapper(homeAssistantApplicationMapper)
    }

    /**
     * Assembles the LTE remote source from the LteService plus seventeen mappers, range providers
     * and configuration sources. The constructor expects the active-state mapper fourth, ahead of
     * the data-usage and usage-information mappers, unlike the parameter list; everything after it
     * keeps parameter order. Several parameter names differ from their declared types, for example
     * lteUsagePeriodDataToApiMapper is a ToggleActionMapper, so bind each argument by its type.
     * Callers see the result only as LteDataSource.
     */
    @JvmStatic
    fun provideLteRemoteDataSource(
        lteService: LteService,
        lteStateApiToDataMapper: LteStateMapper,
        lteConnectionStateApiToDataMapper: LteApiToDataMapper,
        lteDataUsageApiToDataMapper: LteDataUsageApiToDataMapper,
        lteLast30DaysUsageInformationApiToDataMapper: Last30DaysUsageInformationApiToDataMapper,
        lteYearlyUsageInformationApiToDataMapper: YearlyUsageInformationApiToDataMapper,
        lteActiveStateApiToDataMapper: LteActiveStateApiToDataMapper,
        longToLocationDateTimeMapper: LongToLocationDateTimeMapper,
        lteUsagePeriodDataToApiMapper: ToggleActionMapper,
        lteSpeedHistoryApiToDataMapper: UsageListMapper,
        lteEnablementStateApiToDataMapper: LteEnablementStateApiToDataMapper,
        lteSignalStateApiToDataMapper: SignalStrengthMapper,
        lteNetworkBackupStateApiToDataMapper: LteServiceStateMapper,
        serviceOwnerApiToDataMapper: ServiceOwnerMapper,
        lteLast30DaysUsageRequestDataToLteUsageRequestMapper: LteTimeRangeProvider,
        lteLastYearUsageRequestDataToLteUsageRequestMapper: LtePeriodRangeProvider,
        locationCapabilitiesSource: LocationCapabilitiesSource,
        cloudConfigurationAccessor: CloudConfigurationAccessor
    ): LteDataSource = LteRemoteDataSource(
        lteService,
        lteStateApiToDataMapper,
        lteConnectionStateApiToDataMapper,
        lteActiveStateApiToDataMapper,
        lteDataUsageApiToDataMapper,
        lteLast30DaysUsageInformationApiToDataMapper,
        lteYearlyUsageInformationApiToDataMapper,
        longToLocationDateTimeMapper,
        lteUsagePeriodDataToApiMapper,
        lteSpeedHistoryApiToDataMapper,
        lteEnablementStateApiToDataMapper,
        lteSignalStateApiToDataMapper,
        lteNetworkBackupStateApiToDataMapper,
        serviceOwnerApiToDataMapper,
        lteLast30DaysUsageRequestDataToLteUsageRequestMapper,
        lteLastYearUsageRequestDataToLteUsageRequestMapper,
        locationCapabilitiesSource,
        cloudConfigurationAccessor
    )

    /**
     * The customer repository is the first parameter, but the constructor receives the
     * authentication-support repository first and the customer repository second.
     */
    @JvmStatic
    fun provideMagicLinkForSignUpEmailSender(
        customerRepository: CustomerRepository,
        authenticationSupportRepository: AuthenticationSupportRepository,
    ): MagicLinkForSignUpEmailSender = MagicLinkForSignUpEmailSender(
        authenticationSupportRepository,
        customerRepository
    )

    /**
     * Passes all seven arguments in unchanged order and exposes the result only as
     * MotionDataSource. As in the LTE source, parameter names do not always match their types; for
     * example, meldaRoApiToDataExceptionMapper is a MeldaRoErrorMapper.
     */
    @JvmStatic
    fun provideMotionRemoteDataSource(
        deviceService: DeviceService,
        motionService: MotionService,
        motionDetectionStateRequestDataToApiMapper: MotionDetectionStateToDeviceMapper,
        deviceToMotionDeviceApiToDataMapper: DeviceApiModelToDeviceDataMapper,
        meldaRoApiToDataExceptionMapper: MeldaRoErrorMapper,
        motionDetectionDeviceApiToDataMapper: DeviceDataToDeviceModelMapper,
        modifyMotionDetectionDevicesRequestDataToApiMapper: ModifyMotionDetectionDevicesMapper
    ): MotionDataSource =
        MotionRemoteDataSource(
            deviceService,
            motionService,
            motionDetectionStateRequestDataToApiMapper,
            deviceToMotionDeviceApiToDataMapper,
            meldaRoApiToDataExceptionMapper,
            motionDetectionDeviceApiToDataMapper,
            modifyMotionDetectionDevicesRequestDataToApiMapper
        )

    /**
     * Combines the gateway and node presentation mappers, in that order, into one new
     * GatewayAndNodeMapper.
     */
    @JvmStatic
    fun provideGatewayAndNodeMapper(
        gatewayPresentationModelMapper: GatewayPresentationModelMapper,
        nodePresentationModelMapper: NodePresentationModelMapper
    ): GatewayAndNodeMapper =
        GatewayAndNodeMapper(
            gatewayPresentationModelMapper,
            nodePresentationModelMapper
        )

}
