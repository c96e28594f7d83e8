/*
 * Supplies dependencies for injection through static factory functions, each of which builds and
 * returns a new object on every call and keeps no state of its own. Some factories forward their
 * arguments into the constructor, while others only null-check an argument and then build a mapper
 * with no arguments. Because the factories share nothing, they can be called in any order.
 * @JvmStatic lets Java callers reach each function as a plain static method on ProviderFactories.
 */
package di.provider

import app.valvador.mapper.DeviceCategoryDomainMapper
import app.networkaccess.data.NetworkAccessIdModelToDomainMapper
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine
import com.galdenix.residential.data.device.repository.DeviceDetailsDataRepository
import com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionUseCase
import com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionUseCaseImpl
import config.ConfigSaver
import coroutines.CoroutineContextProvider
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import dashboard.DashboardRepository
import devicedetail.DeviceDetailDataToDomainMapper
import devicesource.DeviceSource
import domainstate.DomainStateMapper
import featurestate.FeatureStateSource
import forcegraph.ForceGraphSource
import geoip.GeoIpRepository
import inject.DependencyFactory
import internetfreeze.InternetFreezeDomainToPresentationMapper
import internetfreezemodule.InternetFreezeModule
import json.primitive.PrimitiveModule
import livemotion.LiveMotionMapper
import location.CurrentLocationSource
import locationrefresh.LocationRefreshRepository
import logging.Logger2
import motionsource.MotionSourceDeterminator
import networkaccess.NetworkAccessSource
import node.NodeSource
import noderepository.NodeDomainRepository
import onboardingrepository.OnboardingStateRepository
import person.PersonSource
import presentationstate.PresentationStateMapper
import quarantine.QuarantineDeviceReasonDataToApiMapper
import quarantine.QuarantineDeviceRequestDataToApiMapper
import repository.CachePolicyProvider
import repository.CacheRepository
import repository.NameLookup
import resources.ResourceProvider
import room.RoomRepository
import roomsource.RoomSource
import secondarywifi.SecondaryWifiNetworkRepository
import shared.SharedMapper
import systemnetwork.SystemNetworkDataSource
import uistate.UiStateMapper
import meldaro.MeldaRoRepository
import java.util.Objects

/**
 * Static factories for injected dependencies.
 */
object ProviderFactories : DependencyFactory {

    /**
     * Collects fifteen sources, repositories and mappers and returns them as one
     * DeviceDetailsDataRepository, typed as NameLookup, so callers see only the NameLookup type.
     */
    @JvmStatic
    fun provideDeviceDetailsRepository(
        deviceSource: DeviceSource,
        personSource: PersonSource,
        nodeSource: NodeSource,
        roomSource: RoomSource,
        forceGraphSource: ForceGraphSource,
        currentLocationSource: CurrentLocationSource,
        networkAccessSource: NetworkAccessSource,
        wifiPasswordSource: DashboardRepository,
        featureStateSource: FeatureStateSource,
        systemNetworkDataSource: SystemNetworkDataSource,
        randomizedMacAddressSettingsRepository: CachePolicyProvider,
        secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        networkAccessIdDataToDomainMapper: NetworkAccessIdModelToDomainMapper,
        deviceDetailDataToDomainMapper: DeviceDetailDataToDomainMapper
    ): NameLookup {
        // The arguments are positional and follow the parameter list one for one, so if
        // DeviceDetailsDataRepository's constructor changes order, this list must change with it,
        // or two arguments of matching types could be swapped without any error.
        return DeviceDetailsDataRepository(
            deviceSource,
            personSource,
            nodeSource,
            roomSource,
            forceGraphSource,
            currentLocationSource,
            networkAccessSource,
            wifiPasswordSource,
            featureStateSource,
            systemNetworkDataSource,
            randomizedMacAddressSettingsRepository,
            secondaryWifiNetworkRepository,
            cloudConfigurationAccessor,
            networkAccessIdDataToDomainMapper,
            deviceDetailDataToDomainMapper
        )
    }

    /**
     * Takes json only to reject null, so a caller must pass a non-null PrimitiveModule even though
     * the mapper it gets back keeps no reference to it.
     */
    @JvmStatic
    fun provideDeviceDetailsMapper(
        json: PrimitiveModule,
    ): DeviceCategoryDomainMapper {
        // The returned mapper takes no arguments. json only has to be non-null, and a null throws
        // NullPointerException here.
        Objects.requireNonNull(json)
        return DeviceCategoryDomainMapper()
    }

    /**
     * Returns the concrete ExitOnboardingRoutine rather than an interface, so callers are tied to
     * that class, unlike provideLiveMotionUseCase.
     */
    @JvmStatic
    fun provideExitOnboardingRoutine(
        onBoardingRepository: ConfigSaver,
        customerRepository: CustomerRepository,
        geoIpRepository: GeoIpRepository,
        locationRefreshRepository: LocationRefreshRepository,
        logger: Logger2
    ): ExitOnboardingRoutine {
        // Arguments are positional, so this order must match ExitOnboardingRoutine's constructor.
        return ExitOnboardingRoutine(
            onBoardingRepository,
            customerRepository,
            geoIpRepository,
            locationRefreshRepository,
            logger
        )
    }

    /**
     * Follows the same pattern as provideDeviceDetailsMapper: the argument is checked for null and
     * then dropped, so each call returns a LiveMotionMapper built the same way whatever
     * resourceProvider is passed.
     */
    @JvmStatic
    fun provideLiveMotionMapper(
        resourceProvider: ResourceProvider
    ): LiveMotionMapper {
        // resourceProvider only has to be non-null. A null throws NullPointerException before any
        // mapper is built.
        Objects.requireNonNull(resourceProvider)
        return LiveMotionMapper()
    }

    /**
     * Named arguments bind by parameter name, so reordering GetLiveMotionUseCaseImpl's constructor
     * needs no change here. Callers only see the GetLiveMotionUseCase type.
     */
    @JvmStatic
    fun provideLiveMotionUseCase(
        meldaRoRepository: MeldaRoRepository,
        nodeRepository: NodeDomainRepository,
        deviceRepository: CacheRepository,
        motionSourceDeterminator: MotionSourceDeterminator,
        roomRepository: RoomRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetLiveMotionUseCase {
        // Each of the six arguments is passed on unchanged, and every call builds a separate
        // GetLiveMotionUseCaseImpl, so two callers never share one use case instance.
        return GetLiveMotionUseCaseImpl(
            meldaRoRepository = meldaRoRepository,
            nodeRepository = nodeRepository,
            deviceRepository = deviceRepository,
            motionSourceDeterminator = motionSourceDeterminator,
            roomRepository = roomRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    @JvmStatic
    fun provideSharedMapper(): SharedMapper {
        // Each call builds a new instance, and this factory keeps no shared copy.
        return SharedMapper()
    }

    /**
     * The parameter name is internetFreezeDomainToPresentationMapper but its type is
     * InternetFreezeModule, and this parameter is what gets null-checked, not the mapper that is
     * returned.
     */
    @JvmStatic
    fun provideInternetFreezeMapper(
        internetFreezeDomainToPresentationMapper: InternetFreezeModule
    ): InternetFreezeDomainToPresentationMapper {
        // The parameter is null-checked, but the mapper is built without it. A null throws
        // NullPointerException here.
        Objects.requireNonNull(internetFreezeDomainToPresentationMapper)
        return InternetFreezeDomainToPresentationMapper()
    }

    /**
     * Like provideSharedMapper, these state mappers are built fresh on every call.
     */
    @JvmStatic
    fun provideUiStateMapper(): UiStateMapper {
        // No dependencies are needed, so a caller can ask for this mapper at any point without
        // first building other objects.
        return UiStateMapper()
    }

    @JvmStatic
    fun providePresentationStateMapper(): PresentationStateMapper {
        return PresentationStateMapper()
    }

    @JvmStatic
    fun provideDomainStateMapper(): DomainStateMapper {
        return DomainStateMapper()
    }

    /**
     * Wraps whichever reason mapper it is given, so calling this twice with the same reason mapper
     * gives two request mappers that both use that one reason mapper instance.
     */
    @JvmStatic
    fun provideQuarantineReasonMapper(
        quarantineDeviceReasonDataToApiMapper: QuarantineDeviceReasonDataToApiMapper
    ): QuarantineDeviceRequestDataToApiMapper {
        // The request mapper is built around the given reason mapper, and a new request mapper is
        // returned on each call.
        return QuarantineDeviceRequestDataToApiMapper(quarantineDeviceReasonDataToApiMapper)
    }
}
