/*
 * Builds use cases, a password-reset repository and a login mapper from dependencies passed in as
 * parameters, with one factory method per product. Each method calls a single implementation
 * constructor and returns the result typed as its domain interface or base type, so every call
 * creates a fresh instance. Nothing is stored between calls, so the methods need no set-up and can
 * be called in any order. Constructor argument order often differs from the method's parameter
 * order. Each body therefore spells out the mapping, and that mapping is what has to match the
 * implementation's constructor.
 */
package app.di5

import cloudconfig.CloudConfigurationAccessor
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnerUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnerUseCaseImpl
import com.galdenix.inappbilling.usecase.GetSubscriptionSkuDetailsUseCase
import com.galdenix.inappbilling.usecase.GetSubscriptionSkuDetailsUseCaseImpl
import com.galdenix.partner.bell.data.authentication.support.repository.PasswordResetMethodDataRepository
import com.galdenix.residential.domain.node.usecase.LocateNearbyNodesUseCase
import com.galdenix.residential.domain.node.usecase.LocateNearbyNodesUseCaseImpl
import com.galdenix.wifi.domain.device.usecase.GetDeviceUseCase
import com.galdenix.wifi.domain.device.usecase.GetDeviceUseCaseImpl
import com.galdenix.wifi.domain.freeze.usecase.CreateAndEnableLocationFreezeUseCase
import com.galdenix.wifi.domain.freeze.usecase.CreateAndEnableLocationFreezeUseCaseImpl
import com.galdenix.wifi.domain.lte.usecase.GetLteDeviceDataUsagesUseCase
import com.galdenix.wifi.domain.lte.usecase.GetLteDeviceDataUsagesUseCaseImpl
import common.CommonModule
import coroutines.CoroutineContextProvider
import repository.CacheRepository
import devicetimeout.DeviceTimeoutRepositoryHolder
import freeze.FreezeScheduleRepository
import hardware.BluetoothRepository
import hardware.LocationPermissionRepository
import injection.Provider
import json.JsonCoder
import locale.LocalePropertiesProvider
import app.login.mapper.BusinessRegionTypeToDomainMapper
import app.login.mapper.LoginAccountTypeToDomainMapper
import app.login.mapper.FibeRegionTypeToDomainMapper
import app.login.mapper.WirelessRegionTypeToDomainMapper
import ltedatausage.LteDataUsagesHolder
import ltedetails.LteDetailsRepository
import nearbynodes.NearbyNodesHolder
import node.NodeDomainRepository
import nodeonboarding.NodeRepository
import bell.authentication.request.AccountTypeSuffixMapper
import passwordreset.PasswordResetMethodRepository
import securityevent.SecurityEventOwnerRepository
import app.billing.SkuDetailsSource

object UseCaseModule : Provider {

    /**
     * Constructor order equals parameter order. The account-type suffix mapper is the fourth
     * argument.
     */
    @JvmStatic
    fun providePasswordResetMethodDataRepository(
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        localePropertiesProvider: LocalePropertiesProvider,
        jsonCoder: JsonCoder,
        partnerJsonLinkRequestDomainToDataMapper: AccountTypeSuffixMapper
    ): PasswordResetMethodRepository =
        PasswordResetMethodDataRepository(
            cloudConfigurationAccessor,
            localePropertiesProvider,
            jsonCoder,
            partnerJsonLinkRequestDomainToDataMapper
        )

    /**
     * Three arguments share the type FreezeScheduleRepository, so order is not type-checked. Keep
     * device, person, at-home, then the context provider, as ApplicationModule does for clearing a
     * schedule.
     */
    @JvmStatic
    fun provideCreateAndEnableLocationFreezeUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        deviceFreezeScheduleRepository: FreezeScheduleRepository,
        personFreezeScheduleRepository: FreezeScheduleRepository,
        atHomeFreezeScheduleRepository: FreezeScheduleRepository
    ): CreateAndEnableLocationFreezeUseCase =
        CreateAndEnableLocationFreezeUseCaseImpl(
            deviceFreezeScheduleRepository,
            personFreezeScheduleRepository,
            atHomeFreezeScheduleRepository,
            coroutineContextProvider
        )

    /**
     * The implementation takes the cache repository first and the context provider second.
     */
    @JvmStatic
    fun provideGetDeviceUseCase(
        deviceTimeoutRepositoryHolder: DeviceTimeoutRepositoryHolder,
        deviceRepository: CacheRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetDeviceUseCase =
        GetDeviceUseCaseImpl(
            deviceRepository,
            coroutineContextProvider
        )

    /**
     * The context provider goes first and the LTE details repository second.
     */
    @JvmStatic
    fun provideGetLteDeviceDataUsagesUseCase(
        lteDataUsagesHolder: LteDataUsagesHolder,
        coroutineContextProvider: CoroutineContextProvider,
        lteDetailsRepository: LteDetailsRepository
    ): GetLteDeviceDataUsagesUseCase =
        GetLteDeviceDataUsagesUseCaseImpl(
            coroutineContextProvider,
            lteDetailsRepository
        )

    /**
     * The security event owner repository goes first and the context provider second.
     */
    @JvmStatic
    fun provideGetSecurityEventOwnerUseCase(
        securityEventOwnerRepository: SecurityEventOwnerRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetSecurityEventOwnerUseCase =
        GetSecurityEventOwnerUseCaseImpl(
            securityEventOwnerRepository,
            coroutineContextProvider
        )

    /**
     * The SKU details source goes first and the context provider second.
     */
    @JvmStatic
    fun provideGetSubscriptionSkuDetailsUseCase(
        task: CommonModule,
        productDetailsProvider: SkuDetailsSource,
        coroutineContextProvider: CoroutineContextProvider
    ): GetSubscriptionSkuDetailsUseCase =
        GetSubscriptionSkuDetailsUseCaseImpl(
            productDetailsProvider,
            coroutineContextProvider
        )

    /**
     * The context provider moves from second to last. NodeDomainRepository precedes
     * NodeRepository, and the location permission repository precedes Bluetooth.
     */
    @JvmStatic
    fun provideLocateNearbyNodesUseCase(
        nearbyNodesHolder: NearbyNodesHolder,
        coroutineContextProvider: CoroutineContextProvider,
        nodeRepository: NodeDomainRepository,
        nodeOnboardingRepository: NodeRepository,
        locationPermissionRepository: LocationPermissionRepository,
        bluetoothRepository: BluetoothRepository
    ): LocateNearbyNodesUseCase =
        LocateNearbyNodesUseCaseImpl(
            nodeRepository,
            nodeOnboardingRepository,
            locationPermissionRepository,
            bluetoothRepository,
            coroutineContextProvider
        )

    /**
     * The three mapper types are distinct and are passed in parameter order: FibeRegion,
     * WirelessRegion, BusinessRegion.
     */
    @JvmStatic
    fun provideLoginAccountType(
        manitobaLoginAccountType: FibeRegionTypeToDomainMapper,
        businessLoginAccountType: WirelessRegionTypeToDomainMapper,
        centralResidentialLoginAccountType: BusinessRegionTypeToDomainMapper
    ): LoginAccountTypeToDomainMapper =
        LoginAccountTypeToDomainMapper(
            manitobaLoginAccountType,
            businessLoginAccountType, centralResidentialLoginAccountType
        )

}
