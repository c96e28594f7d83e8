/*
 * Registers application-wide Hilt singletons for Wi-Fi networks, access zones, device topology and
 * location timeouts. These are a few mappers built without dependencies, two use cases, and
 * repositories assembled from sources and mappers resolved elsewhere in the graph. Each provider
 * runs once per SingletonComponent when first needed. The declared return type decides what
 * consumers inject: some results are reachable only through an interface, while the timeout
 * repository and topology mapper are bound by their concrete class. Dagger fills parameters by
 * type, so several parameter names describe a role rather than the type they receive. The
 * LocationTimeoutLocalDataSource consumed here comes from AccountModule in the same component.
 */
package app.di8

import com.galdenix.residential.domain.password.usecase.UpdateAccessZoneUseCase
import com.galdenix.residential.domain.password.usecase.UpdateAccessZoneUseCaseImpl
import com.galdenix.wifi.data.timeout.local.LocationTimeoutLocalDataSource
import com.galdenix.wifi.data.timeout.repository.LocationTimeoutDataRepository
import com.galdenix.wifi.data.wifinetwork.datasource.WifiNetworkRemoteDataSource
import com.galdenix.wifi.data.wifinetwork.repository.SecondaryWifiNetworkDataRepository
import com.galdenix.wifi.domain.person.usecase.UpdatePersonalInfoUseCase
import com.galdenix.wifi.domain.person.usecase.UpdatePersonalInfoUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.mapper.DeviceMapper
import gm.InMemoryStorage
import gm.PrimitivePersistenceAccessor
import gm.PrimitivePersistenceDataAccessor
import gn.CoroutineContextProvider
import gy0.DeviceSource
import i31.TimeoutConfigurationToStateDomainMapper
import i31.TimeoutFirstTimeUserExperienceResolver
import i31.TimeoutSettingsDataToDomainMapper
import i31.TimeoutSettingsDomainToDataMapper
import i61.LocationRepository
import i71.PersonRepository
import i71.UpdatePersonalInfoRepository
import app.timeout.mapper.DevicesMapper
import javax.inject.Singleton
import app.networkaccess.data.DomainToDataModelMapper
import timeout.mapper.ModifierToTimeoutModeMapper
import timeout.mapper.TimeoutAvailabilityDomainMapper
import timeout.mapper.TimeoutSettingsMapper
import qu.FeatureStateSource
import repository.CacheRepository
import rm.LocationTimeoutRemoteSource
import va1.ConnectionStrengthDomainToUiMapper
import va1.DeviceDomainToPresentationMapper
import va1.DeviceNodeAssociationDomainToPresentationMapper
import va1.DeviceTopologyMapper
import va1.NodeEthernetPortModeDomainToPresentationMapper
import wa1.EdgeMetadataDomainToUiMapper
import wifi.mapper.NotImplementedErrorMapper
import wifi.mapper.PasswordDomainToApiMapper
import app.mapper.LteStateMapper
import ym.WifiLocalDataSource
import a41.PrimarySecondaryWifiSource
import a41.WifiNetworkSource
import an.GuestWifiNetworkDataToDomainMapper
import an.PrimarySecondaryNetworksRequestMapper
import an.SetupCaptivePortalNetworkRequestMapper
import dashboard.DashboardRepository
import bn.SetupWifiRequestDomainToDataModelMapper
import be.ResourceProvider
import hl0.LocationCapabilitiesDataMapper
import hl0.LocationCapabilitiesMapper
import hz0.LocationCapabilitiesSource
import g81.DeviceToTimeoutDeviceMapper
import o81.FeatureStateMapper
import t81.WifiPasswordRepository
import x71.SecondaryWifiNetworkRepository
import zk.InMemoryCacheRepository
import zk.InMemoryCacheRepositoryImpl
import zm.SecondaryLanrotorWifiNetworkMapper
import zv0.CloudEnvironmentAccessor
import zv0.NetworkClientConfigurationAccessor

/**
 * Shares SingletonComponent with AccountModule, so bindings from either module can satisfy
 * parameters in the other. Two providers of the same type across them would be a compile-time
 * duplicate binding error.
 */
@InstallIn(SingletonComponent::class)
@Module
object WifiModule {

    /**
     * The inner LocationCapabilitiesDataMapper is constructed inline rather than injected. This
     * LocationCapabilitiesMapper therefore always gets its own instance, and replacing it means
     * editing this line, not adding a binding.
     */
    @Provides
    @Singleton
    fun provideLocationCapabilitiesMapper() = LocationCapabilitiesMapper(LocationCapabilitiesDataMapper())

    /**
     * Keyed by the inferred DeviceToTimeoutDeviceMapper type. The method name plays no part in
     * which type consumers can inject.
     */
    @Provides
    @Singleton
    fun provideEdgeMapper() = DeviceToTimeoutDeviceMapper()

    /**
     * Binds DeviceMapper from app.mapper. DevicesMapper, requested by the timeout repository
     * below, is a different type and is not satisfied by this binding.
     */
    @Provides
    @Singleton
    fun provideDeviceMapper() = DeviceMapper()

    /**
     * One FeatureStateMapper for the whole application, created lazily on first injection.
     */
    @Provides
    @Singleton
    fun provideFeatureStateMapper() = FeatureStateMapper()

    /**
     * Bound as LteStateMapper, the inferred type of the constructor call.
     */
    @Provides
    @Singleton
    fun provideSetupRequestMapper() = LteStateMapper()

    /**
     * Exposes only the UpdatePersonalInfoUseCase interface. The repository and coroutine context
     * provider are resolved from the graph and handed over by name.
     */
    @Provides
    @Singleton
    fun provideUpdatePersonalInfoUseCase(
        updatePersonalInfoRepository: UpdatePersonalInfoRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): UpdatePersonalInfoUseCase =
        UpdatePersonalInfoUseCaseImpl(
            updatePersonalInfoRepository = updatePersonalInfoRepository,
            coroutineContextProvider = coroutineContextProvider
        )

    /**
     * Built on WifiPasswordRepository, so the binding that supplies that type in the component
     * determines the repository this use case receives.
     */
    @Provides
    @Singleton
    fun provideUpdateAccessZoneUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        wifiPasswordRepository: WifiPasswordRepository
    ): UpdateAccessZoneUseCase =
        UpdateAccessZoneUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            wifiPasswordRepository = wifiPasswordRepository
        )

    /**
     * Assembles the topology mapper from five presentation mappers resolved from the graph. The
     * result is bound by its concrete class, so consumers inject DeviceTopologyMapper directly,
     * and its sub-mappers stay fixed for the application's lifetime.
     */
    @Provides
    @Singleton
    fun provideDeviceTopologyMapper(
        deviceDomainToPresentationMapper: DeviceDomainToPresentationMapper,
        edgeMetadataDomainToUiMapper: EdgeMetadataDomainToUiMapper,
        connectionStrengthDomainToUiMapper: ConnectionStrengthDomainToUiMapper,
        deviceNodeAssociationDomainToPresentationMapper: DeviceNodeAssociationDomainToPresentationMapper,
        nodeEthernetPortModeDomainToPresentationMapper: NodeEthernetPortModeDomainToPresentationMapper
    ): DeviceTopologyMapper = DeviceTopologyMapper(
        deviceDomainToPresentationMapper = deviceDomainToPresentationMapper,
        edgeMetadataDomainToUiMapper = edgeMetadataDomainToUiMapper,
        connectionStrengthDomainToUiMapper = connectionStrengthDomainToUiMapper,
        deviceNodeAssociationDomainToPresentationMapper = deviceNodeAssociationDomainToPresentationMapper,
        nodeEthernetPortModeDomainToPresentationMapper = nodeEthernetPortModeDomainToPresentationMapper
    )

    /**
     * Sixteen dependencies are forwarded by name and exposed as SecondaryWifiNetworkRepository.
     * Parameters are matched by type: the DashboardRepository binding fills wifiPasswordSource,
     * PasswordDomainToApiMapper fills primarySecondaryNetworksDataToDomainMapper, and
     * NotImplementedErrorMapper fills primarySecondaryNetworksExceptionMapper. Renaming a
     * parameter changes nothing in resolution, while changing its type changes which binding is
     * injected.
     */
    @Provides
    @Singleton
    fun provideSecondaryWifiNetworkRepository(
        cloudEnvironmentConfigurationAccessor: CloudEnvironmentAccessor,
        remoteDataSource: WifiNetworkRemoteDataSource,
        localDataSource: WifiLocalDataSource,
        wifiNetworkSource: WifiNetworkSource,
        primarySecondaryWifiSource: PrimarySecondaryWifiSource,
        wifiPasswordSource: DashboardRepository,
        locationCapabilitiesSource: LocationCapabilitiesSource,
        primitivePersistenceAccessor: PrimitivePersistenceAccessor,
        networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
        setupWifiRequestDomainToDataModelMapper: SetupWifiRequestDomainToDataModelMapper,
        setupCaptivePortalNetworkRequestMapper: SetupCaptivePortalNetworkRequestMapper,
        secondaryLanrotorWifiNetworkMapper: SecondaryLanrotorWifiNetworkMapper,
        guestWifiNetworkDataToDomainMapper: GuestWifiNetworkDataToDomainMapper,
        primarySecondaryNetworksRequestMapper: PrimarySecondaryNetworksRequestMapper,
        primarySecondaryNetworksDataToDomainMapper: PasswordDomainToApiMapper,
        primarySecondaryNetworksExceptionMapper: NotImplementedErrorMapper
    ): SecondaryWifiNetworkRepository = SecondaryWifiNetworkDataRepository(
        cloudEnvironmentConfigurationAccessor = cloudEnvironmentConfigurationAccessor,
        remoteDataSource = remoteDataSource,
        localDataSource = localDataSource,
        wifiNetworkSource = wifiNetworkSource,
        primarySecondaryWifiSource = primarySecondaryWifiSource,
        wifiPasswordSource = wifiPasswordSource,
        locationCapabilitiesSource = locationCapabilitiesSource,
        primitivePersistenceAccessor = primitivePersistenceAccessor,
        networkClientConfigurationAccessor = networkClientConfigurationAccessor,
        setupWifiRequestDomainToDataModelMapper = setupWifiRequestDomainToDataModelMapper,
        setupCaptivePortalNetworkRequestMapper = setupCaptivePortalNetworkRequestMapper,
        secondaryLanrotorWifiNetworkMapper = secondaryLanrotorWifiNetworkMapper,
        guestWifiNetworkDataToDomainMapper = guestWifiNetworkDataToDomainMapper,
        primarySecondaryNetworksRequestMapper = primarySecondaryNetworksRequestMapper,
        primarySecondaryNetworksDataToDomainMapper = primarySecondaryNetworksDataToDomainMapper,
        primarySecondaryNetworksExceptionMapper = primarySecondaryNetworksExceptionMapper
    )

    /**
     * Exposes InMemoryCacheRepositoryImpl as InMemoryCacheRepository. As a singleton, the
     * InMemoryStorage it is given is shared by every consumer for as long as the component lives.
     */
    @Provides
    @Singleton
    fun provideInMemoryCacheRepository(
        resourceProvider: ResourceProvider,
        inMemoryStorage: InMemoryStorage,
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor
    ): InMemoryCacheRepository {
        // The in-memory storage and the primitive persistence accessor are both handed to the
        // implementation by name.
        return InMemoryCacheRepositoryImpl(
            inMemoryStorage = inMemoryStorage,
            primitivePersistenceDataAccessor = primitivePersistenceDataAccessor
        )
    }

    /**
     * Eighteen dependencies are resolved by type and forwarded. The result is bound as the
     * concrete LocationTimeoutDataRepository, so consumers must request that class. Several names
     * describe a role: CacheRepository arrives as deviceRepository, LocationRepository as
     * locationSetupRepository, DomainToDataModelMapper as networkAccessIdDomainToDataMapper,
     * TimeoutSettingsMapper as timeoutSettingsDataToTimeoutModifiedResponseDomainModelMapper, and
     * DevicesMapper as deviceDomainToDeviceTimeoutDataMapper.
     */
    @Provides
    @Singleton
    fun provideLocationTimeoutRepository(
        locationTimeoutLocalDataSource: LocationTimeoutLocalDataSource,
        locationTimeoutRemoteSource: LocationTimeoutRemoteSource,
        deviceSource: DeviceSource,
        featureStateSource: FeatureStateSource,
        networkAccessIdDomainToDataMapper: DomainToDataModelMapper,
        timeoutSettingsDomainToDataMapper: TimeoutSettingsDomainToDataMapper,
        timeoutSettingsDataToDomainMapper: TimeoutSettingsDataToDomainMapper,
        timeoutConfigurationToStateDomainMapper: TimeoutConfigurationToStateDomainMapper,
        deviceRepository: CacheRepository,
        personRepository: PersonRepository,
        locationSetupRepository: LocationRepository,
        timeoutSettingsDataToTimeoutModifiedResponseDomainModelMapper: TimeoutSettingsMapper,
        timeoutModifierDomainToDataMapper: ModifierToTimeoutModeMapper,
        timeoutAvailabilityDomainMapper: TimeoutAvailabilityDomainMapper,
        deviceDomainToDeviceTimeoutDataMapper: DevicesMapper,
        timeoutFirstTimeUserExperienceResolver: TimeoutFirstTimeUserExperienceResolver,
        coroutineContextProvider: CoroutineContextProvider,
        primitivePersistenceAccessor: PrimitivePersistenceAccessor,
    ): LocationTimeoutDataRepository {
        // The argument order differs from the parameter list, which named arguments make harmless.
        // Adding a constructor parameter needs both a provider parameter and a matching named
        // argument here.
        return LocationTimeoutDataRepository(
            locationTimeoutLocalDataSource = locationTimeoutLocalDataSource,
            locationTimeoutRemoteSource = locationTimeoutRemoteSource,
            deviceSource = deviceSource,
            featureStateSource = featureStateSource,
            deviceRepository = deviceRepository,
            personRepository = personRepository,
            locationSetupRepository = locationSetupRepository,
            networkAccessIdDomainToDataMapper = networkAccessIdDomainToDataMapper,
            timeoutSettingsDomainToDataMapper = timeoutSettingsDomainToDataMapper,
            timeoutSettingsDataToDomainMapper = timeoutSettingsDataToDomainMapper,
            timeoutConfigurationToStateDomainMapper = timeoutConfigurationToStateDomainMapper,
            timeoutSettingsDataToTimeoutModifiedResponseDomainModelMapper = timeoutSettingsDataToTimeoutModifiedResponseDomainModelMapper,
            timeoutModifierDomainToDataMapper = timeoutModifierDomainToDataMapper,
            timeoutAvailabilityDomainMapper = timeoutAvailabilityDomainMapper,
            deviceDomainToDeviceTimeoutDataMapper = deviceDomainToDeviceTimeoutDataMapper,
            timeoutFirstTimeUserExperienceResolver = timeoutFirstTimeUserExperienceResolver,
            coroutineContextProvider = coroutineContextProvider,
            primitivePersistenceAccessor = primitivePersistenceAccessor
        )
    }
}
