/*
 * Supplies Dagger bindings for two mappers, two use cases, a location repository, a security-event
 * service and a security-event mapper. Each provider receives its dependencies as parameters,
 * which Dagger resolves from the graph before the call, and returns a newly built object. Where
 * the return type is an interface, as with both use cases and LocationRepository, the provider
 * binds that interface to its concrete class. No provider carries a scope annotation, so Dagger
 * calls it again for every injection and consumers do not share an instance.
 */
package app.jalrolio.presentation

import app.torrenix.mapping.TorreNixEventTypeApiToDataMapper
import app.torrenix.mapping.SecurityEventMapper
import app.torrenix.mapping.SecurityEventQueryTypeApiToDataMapper
import app.devicemapping.DeviceMobilityStateMapper
import app.devicemapping.RoomAssignmentDomainMapper
import app.persistence.PrimitivePersistenceAccessor
import app.location.mapping2.CreateLocationInputMapper
import app.location.mapping2.DomainLocationMapper
import app.location.mapping2.LocationControlModeDataToDomainMapper
import app.location.mapping2.LocationDataToDomainMapper
import app.location.mapping2.ProfileTypeDataToApiMapper
import app.location.mapping2.ProfileTypeDataToWifiMapper
import app.location.mapping2.ProfileTypeDomainToDataMapper
import app.mapping2.AccountCreationMapper
import app.supplier.ValueProvider
import locationcontrol.LocationControlStore
import locationcontrol.LocationListStore
import app.background.task.CoroutineContextProvider
import com.galdenix.torrenix.data.remote.SecurityEventService
import com.galdenix.residential.domain.account.usecase.GetAccountLocationsSettingsUseCase
import com.galdenix.residential.domain.account.usecase.GetAccountLocationsSettingsUseCaseImpl
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.location.datasource.remote.LocationRemoteDataSource
import com.galdenix.wifi.data.location.repository.LocationDataRepository
import com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelYearlyUseCase
import com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelYearlyUseCaseImpl
import app.logging.Logger
import app.defaults.DefaultDependency
import app.time.LocalDateTimeToLongMapper
import app.location.profile.LocationProfileProvider
import app.account.AccountLocationsSettingsRepository
import app.location.repository.LocationRepository
import app.authentication.AuthenticationTokenLocalSource
import app.sollerel.SolleRelRepository
import app.cloudconfiguration.CloudConfigurationAccessor
import dagger.Module
import dagger.Provides

@Module
object JalroLioProtectionModule {

    /**
     * Dagger binds by return type, not by function name, so every request for
     * DeviceMobilityStateMapper is served here by wrapping the injected
     * RoomAssignmentDomainMapper.
     */
    @Provides
    fun provideRoomAssignmentStateMapper(
        roomAssignmentStateDataToDomainMapper: RoomAssignmentDomainMapper
    ): DeviceMobilityStateMapper =
        DeviceMobilityStateMapper(
            roomAssignmentStateDataToDomainMapper
        )

    /**
     * Serves requests for AccountCreationMapper, built around the injected
     * ProfileTypeDataToApiMapper.
     */
    @Provides
    fun provideLocationProfileTypeMapper(
        locationProfileTypeDataToApiModelMapper: ProfileTypeDataToApiMapper
    ): AccountCreationMapper =
        AccountCreationMapper(
            locationProfileTypeDataToApiModelMapper
        )

    /**
     * Arguments are positional, so their order must follow the GetSolleRelYearlyUseCaseImpl
     * constructor. That constructor takes the context provider first, which is the reverse of the
     * account-settings use case below.
     */
    @Provides
    fun provideGetSolleRelYearlyUseCase(
        solleRelRepository: SolleRelRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetSolleRelYearlyUseCase =
        GetSolleRelYearlyUseCaseImpl(
            coroutineContextProvider,
            solleRelRepository
        )

    /**
     * Passes the repository first and the context provider second, matching the positional order
     * of this Impl's constructor.
     */
    @Provides
    fun provideGetAccountLocationsSettingsUseCase(
        accountLocationsSettingsRepository: AccountLocationsSettingsRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetAccountLocationsSettingsUseCase =
        GetAccountLocationsSettingsUseCaseImpl(
            accountLocationsSettingsRepository,
            coroutineContextProvider
        )

    /**
     * Takes nothing from the graph, so each injection receives a fresh instance from the
     * no-argument constructor.
     */
    @Provides
    fun provideDefaultDependency(): DefaultDependency =
        DefaultDependency()

    /**
     * Builds LocationDataRepository from sixteen collaborators, including LocationControlStore and
     * LocationListStore as the current-location and location sources. Every argument is passed by
     * name, so each value reaches the constructor parameter with that name whatever its position.
     */
    @Provides
    fun provideLocationRepository(
        authenticationTokenLocalSource: AuthenticationTokenLocalSource,
        locationRemoteDataSource: LocationRemoteDataSource,
        locationDataToDomainModelMapper: LocationDataToDomainMapper,
        currentLocationSource: LocationControlStore,
        locationSource: LocationListStore,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        renameLocationRequestDomainToDataMapper: ProfileTypeDataToWifiMapper,
        createLocationRequestDomainToDataModelMapper: CreateLocationInputMapper,
        managedLocationTokenDataToDomainMapper: DomainLocationMapper,
        locationProfileProvider: LocationProfileProvider,
        profileTypeDomainToDataModelMapper: ProfileTypeDomainToDataMapper,
        locationControlModeDataToDomainMapper: LocationControlModeDataToDomainMapper,
        secondaryAuthenticationTokenSource: ValueProvider,
        primitivePersistenceAccessor: PrimitivePersistenceAccessor,
        logger: Logger,
        coroutineContextProvider: CoroutineContextProvider
    ): LocationRepository =
        LocationDataRepository(
            authenticationTokenLocalSource = authenticationTokenLocalSource,
            locationRemoteDataSource = locationRemoteDataSource,
            locationDataToDomainModelMapper = locationDataToDomainModelMapper,
            currentLocationSource = currentLocationSource,
            locationSource = locationSource,
            cloudConfigurationAccessor = cloudConfigurationAccessor,
            renameLocationRequestDomainToDataMapper = renameLocationRequestDomainToDataMapper,
            createLocationRequestDomainToDataModelMapper = createLocationRequestDomainToDataModelMapper,
            managedLocationTokenDataToDomainMapper = managedLocationTokenDataToDomainMapper,
            locationProfileProvider = locationProfileProvider,
            profileTypeDomainToDataModelMapper = profileTypeDomainToDataModelMapper,
            locationControlModeDataToDomainMapper = locationControlModeDataToDomainMapper,
            secondaryAuthenticationTokenSource = secondaryAuthenticationTokenSource,
            primitivePersistenceAccessor = primitivePersistenceAccessor,
            logger = logger,
            coroutineContextProvider = coroutineContextProvider
        )

    /**
     * This is the only provider here that depends on NetworkClient. It hands that client to the
     * new SecurityEventService.
     */
    @Provides
    fun provideSecurityEventService(
        networkClient: NetworkClient
    ): SecurityEventService =
        SecurityEventService(
            networkClient = networkClient
        )

    /**
     * Named create rather than provide, which Dagger ignores because it binds by the
     * SecurityEventMapper return type. The three mappers go in positionally, in the constructor's
     * order: date-time, query type, then event type.
     */
    @Provides
    fun createSecurityEventMapper(
        localDateTimeToLongMapper: LocalDateTimeToLongMapper,
        securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
        torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper
    ): SecurityEventMapper =
        SecurityEventMapper(
            localDateTimeToLongMapper,
            securityEventQueryTypeApiToDataMapper,
            torreNixEventTypeApiToDataMapper
        )
}
