/*
 * Wires Wi-Fi, LTE, freeze-schedule, sign-up and host-address objects, building each anew on every
 * call. Two mapper factories null-check a module argument that the result never receives. The
 * remaining factories pass their dependencies by name. Several parameters are named after
 * constructor slots rather than their types, so a type and its parameter name can differ. The
 * freeze-schedules factory takes three repositories of one type. The host-address data source
 * needs four security policy services and three mappers, so it carries the most dependencies.
 */
package app.di7

import app.lte.mapper.LteDeviceDataUsageMapper
import app.lte.mapper.LteNetworkStatusDataToDomainMapper
import app.lte.mapper.UsageStatusMapper
import mappers.MapperModule
import com.galdenix.authentication.domain.usecase.EmailAndPasswordAuthenticator
import com.galdenix.authentication.domain.usecase.SignUpWithUsernameAndPasswordUseCase
import com.galdenix.authentication.domain.usecase.SignUpWithUsernameAndPasswordUseCaseImpl
import com.galdenix.torrenix.data.datasource.remote.HostAddressRemoteDataSource
import com.galdenix.torrenix.data.datasource.remote.service.DeviceOwnerLocationSecurityPolicyService
import com.galdenix.torrenix.data.datasource.remote.service.DeviceSecurityPolicyService
import com.galdenix.torrenix.data.datasource.remote.service.LocationSecurityPolicyService
import com.galdenix.torrenix.data.datasource.remote.service.PersonSecurityPolicyService
import com.galdenix.wifi.domain.advancedsettings.usecase.GetDevicesForBrareViaUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.GetDevicesForBrareViaUseCaseImpl
import com.galdenix.wifi.domain.freeze.usecase.GetFreezeSchedulesUseCase
import com.galdenix.wifi.domain.freeze.usecase.GetFreezeSchedulesUseCaseImpl
import com.galdenix.wifi.domain.settings.location.usecase.GetDefaultWifiNetworkDetailsUseCase
import com.galdenix.wifi.domain.settings.location.usecase.GetDefaultWifiNetworkDetailsUseCaseImpl
import provider.Provider
import systemnetwork.SystemNetworkRepository
import app.torrenix.mapping.TorreNixEventApiToDataMapper
import app.torrenix.mapping.TorreNixEventDataToApiMapper
import app.torrenix.mapping.TorreNixEventSummaryMapper
import coroutines.CoroutineContextProvider
import devicesource.DeviceSource
import presentation.DeviceSummaryPresentationMapper
import brarevia.DeviceToBrareViaDeviceDomainModelMapper
import networkconfig.IpReservationRepository
import signup.SignUpRequestToDomainMapper
import repository.CacheRepository
import freeze.FreezeScheduleRepository
import java.util.Objects
import customer.CustomerRepository
import wifinetwork.WifiNetworkRepository
import locationdata.LocationMapper
import mapping.WifiMapper
import application.ApplicationModule

object WifiNetworkModule : Provider {

    @JvmStatic
    fun provideDeviceSummaryMapper(module: ApplicationModule): DeviceSummaryPresentationMapper {
        // The module is only checked for null. DeviceSummaryPresentationMapper takes no arguments.
        Objects.requireNonNull(module)
        return DeviceSummaryPresentationMapper()
    }

    @JvmStatic
    fun provideWifiMapper(module: MapperModule): WifiMapper {
        // MapperModule is null-checked. WifiMapper is built empty.
        Objects.requireNonNull(module)
        return WifiMapper()
    }

    @JvmStatic
    fun provideDefaultWifiNetworkDetails(
        coroutineContextProvider: CoroutineContextProvider,
        wifiNetworkRepository: WifiNetworkRepository,
    ): GetDefaultWifiNetworkDetailsUseCase {
        // wifiNetworkRepository and coroutineContextProvider go in by name, so their reversed
        // order in the parameter list does not affect the constructor.
        return GetDefaultWifiNetworkDetailsUseCaseImpl(
            wifiNetworkRepository = wifiNetworkRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * Names follow the constructor, not the types. deviceRepository is a CacheRepository and
     * brareViaRepository is an IpReservationRepository. The device-to-BrareVia mapper is handed
     * over along with the repositories and the coroutine context provider.
     */
    @JvmStatic
    fun provideBrareViaDevices(
        deviceRepository: CacheRepository,
        brareViaRepository: IpReservationRepository,
        systemNetworkRepository: SystemNetworkRepository,
        deviceToBrareViaDeviceDomainModelMapper: DeviceToBrareViaDeviceDomainModelMapper,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetDevicesForBrareViaUseCase {
        return GetDevicesForBrareViaUseCaseImpl(
            deviceRepository = deviceRepository,
            brareViaRepository = brareViaRepository,
            systemNetworkRepository = systemNetworkRepository,
            deviceToBrareViaDeviceDomainModelMapper = deviceToBrareViaDeviceDomainModelMapper,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * This has the same three-slot shape as provideFreezeState in FreezeModule. Device, person and
     * at-home repositories all share the FreezeScheduleRepository type, so only the named
     * arguments below keep each one in its own slot. A swap still compiles.
     */
    @JvmStatic
    fun provideFreezeSchedules(
        coroutineContextProvider: CoroutineContextProvider,
        deviceFreezeScheduleRepository: FreezeScheduleRepository,
        personFreezeScheduleRepository: FreezeScheduleRepository,
        atHomeFreezeScheduleRepository: FreezeScheduleRepository,
    ): GetFreezeSchedulesUseCase {
        return GetFreezeSchedulesUseCaseImpl(
            deviceFreezeScheduleRepository = deviceFreezeScheduleRepository,
            personFreezeScheduleRepository = personFreezeScheduleRepository,
            atHomeFreezeScheduleRepository = atHomeFreezeScheduleRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    @JvmStatic
    fun provideLocationMapper(): LocationMapper {
        // Takes no arguments. Each call returns a separate LocationMapper.
        return LocationMapper()
    }

    /**
     * Parameter names follow the constructor, not the types. hostAddressApiToDataMapper is a
     * TorreNixEventApiToDataMapper, and modifyHostAddressRequestDataToApiMapper is a
     * TorreNixEventDataToApiMapper. hostAddressWhitelistApiToDataMapper is a
     * TorreNixEventSummaryMapper.
     */
    @JvmStatic
    fun provideHostAddressDataSource(
        locationSecurityPolicyService: LocationSecurityPolicyService,
        personSecurityPolicyService: PersonSecurityPolicyService,
        deviceSecurityPolicyService: DeviceSecurityPolicyService,
        deviceOwnerLocationSecurityPolicyService: DeviceOwnerLocationSecurityPolicyService,
        hostAddressApiToDataMapper: TorreNixEventApiToDataMapper,
        modifyHostAddressRequestDataToApiMapper: TorreNixEventDataToApiMapper,
        hostAddressWhitelistApiToDataMapper: TorreNixEventSummaryMapper,
        deviceSource: DeviceSource
    ): HostAddressRemoteDataSource {
        // Every argument is passed by name, so the four services and the three mappers cannot
        // shift position even though several share similar names. The deviceSource is the only
        // dependency that is neither a service nor a mapper.
        return HostAddressRemoteDataSource(
            locationSecurityPolicyService = locationSecurityPolicyService,
            personSecurityPolicyService = personSecurityPolicyService,
            deviceSecurityPolicyService = deviceSecurityPolicyService,
            deviceOwnerLocationSecurityPolicyService = deviceOwnerLocationSecurityPolicyService,
            hostAddressApiToDataMapper = hostAddressApiToDataMapper,
            modifyHostAddressRequestDataToApiMapper = modifyHostAddressRequestDataToApiMapper,
            hostAddressWhitelistApiToDataMapper = hostAddressWhitelistApiToDataMapper,
            deviceSource = deviceSource
        )
    }

    /**
     * Parameter names again follow the constructor. lteDeviceDataUsageDataToDomainMapper is an
     * LteDeviceDataUsageMapper, and lteConnectionStatusDataToDomainMapper is a UsageStatusMapper.
     */
    @JvmStatic
    fun provideLteUsage(
        lteDeviceDataUsageDataToDomainMapper: LteDeviceDataUsageMapper,
        lteConnectionStatusDataToDomainMapper: UsageStatusMapper
    ): LteNetworkStatusDataToDomainMapper {
        return LteNetworkStatusDataToDomainMapper(
            lteDeviceDataUsageDataToDomainMapper = lteDeviceDataUsageDataToDomainMapper,
            lteConnectionStatusDataToDomainMapper = lteConnectionStatusDataToDomainMapper
        )
    }

    /**
     * The authenticator, the customer repository, the sign-up request mapper and the coroutine
     * context provider are all passed by name into the use case implementation.
     */
    @JvmStatic
    fun provideSignUpWithUsernameAndPassword(
        emailAndPasswordAuthenticator: EmailAndPasswordAuthenticator,
        customerRepository: CustomerRepository,
        signUpRequestToDomainMapper: SignUpRequestToDomainMapper,
        coroutineContextProvider: CoroutineContextProvider,
    ): SignUpWithUsernameAndPasswordUseCase {
        return SignUpWithUsernameAndPasswordUseCaseImpl(
            emailAndPasswordAuthenticator = emailAndPasswordAuthenticator,
            customerRepository = customerRepository,
            signUpRequestToDomainMapper = signUpRequestToDomainMapper,
            coroutineContextProvider = coroutineContextProvider
        )
    }
}
