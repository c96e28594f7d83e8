/*
 * Supplies Hilt with application-wide singletons for account wiring. Some are mappers built with
 * no arguments. The rest are repositories, data sources and use cases assembled from dependencies
 * that Dagger resolves elsewhere in the same graph. Each provider runs at most once per
 * SingletonComponent, when its type is first requested. Its declared return type is the key
 * consumers inject, so several implementations are reachable here only through an interface.
 * Dagger matches every parameter by type, and a parameter with no binding fails the build rather
 * than at runtime. The LocationTimeoutLocalDataSource made here is what WifiModule's location
 * timeout repository receives.
 */
package app.di8

import app.mapper.NodeModelTypeToUpdatePolicyMapper
import bell.authentication.mapper.BellAutoSignInSectionsApiToDataMapper
import com.galdenix.authentication.domain.usecase.GetCustomerEmailStateUseCase
import com.galdenix.authentication.domain.usecase.GetCustomerEmailStateUseCaseImpl
import com.galdenix.common.data.gatewayclaiming.datasource.remote.GatewayClaimingRemoteDataSource
import com.galdenix.common.data.gatewayclaiming.datasource.remote.GatewayClaimingService
import com.galdenix.partner.bell.data.authentication.datasource.BellAutoSignInDataSource
import com.galdenix.partner.bell.data.authentication.remote.BellAuthenticationService
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.persondetails.repository.DeviceOwnerDetailsDataRepository
import com.galdenix.wifi.data.timeout.local.LocationTimeoutLocalDataSource
import com.galdenix.wifi.domain.person.usecase.GetDeviceOwnerTorreNixSettingsUseCase
import com.galdenix.wifi.domain.person.usecase.GetDeviceOwnerTorreNixSettingsUseCaseImpl
import a90.SupportMapper
import be.ResourceProvider
import bl.GatewayClaimingRepository
import cl.GatewayNetworkApiToDataMapper
import cl.GatewayNetworkRequestApiToDataMapper
import d21.PersonSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import e31.SystemNetworkDataSource
import fm0.SessionMapper
import gn.CoroutineContextProvider
import gm.PrimitivePersistenceDataAccessor
import gy0.DeviceSource
import hb0.BellAutoSignInRepository
import i31.TimeoutSettingsDataToLocalPersistenceMapper
import i31.TimeoutSettingsLocalPersistenceToDataMapper
import i71.DeviceOwnerTorreNixSettingsRepository
import javax.inject.Singleton
import k21.InternetAccessToTimeoutStateMapper
import k21.PersonToDeviceOwnerDetailsDomainMapper
import lx0.AuthenticationTokenLocalSource
import m71.DeviceOwnerDetailsRepository
import mx0.AccessTokenDataToDomainMapper
import mx0.AuthenticationTokenInformationDomainToDataMapper
import ox0.AuthenticationTokenRepositoryImpl
import qj.CloudConfigurationAccessor
import qu.FeatureStateSource
import r41.AuthenticationTokenRepository
import va1.NodeMapper
import w41.CustomerRepository
import x11.UnassignedDeviceGroupSource
import jalrolio.protection.ProtectionStateMapper

@InstallIn(SingletonComponent::class)
@Module
object AccountModule {
    /**
     * With no declared return type, the binding key is the inferred
     * NodeModelTypeToUpdatePolicyMapper. Constructing a different class here would change which
     * type can be injected.
     */
    @Provides
    @Singleton
    fun provideNotificationMapper() = NodeModelTypeToUpdatePolicyMapper()

    /**
     * Needs nothing from the graph, so Dagger creates it without resolving other bindings. The one
     * instance is shared by every injector of SessionMapper.
     */
    @Provides
    @Singleton
    fun provideSessionMapper() = SessionMapper()

    /**
     * Bound under the inferred type SupportMapper, one shared instance for the whole application.
     */
    @Provides
    @Singleton
    fun provideSupportMapper() = SupportMapper()

    /**
     * Bound under the inferred type NodeMapper, created lazily on first injection.
     */
    @Provides
    @Singleton
    fun provideNodeMapper() = NodeMapper()

    /**
     * Bound as ProtectionStateMapper, its inferred return type. A consumer must request that type,
     * whatever this method is called.
     */
    @Provides
    @Singleton
    fun provideAuthenticationMapper() = ProtectionStateMapper()

    /**
     * This binding exposes only the AuthenticationTokenRepository interface, so the implementation
     * can change here without touching callers. The local source and both mappers come from other
     * bindings in the graph.
     */
    @Provides
    @Singleton
    fun provideAuthenticationTokenRepository(
        authenticationTokenLocalSource: AuthenticationTokenLocalSource,
        authenticationTokenInformationDomainToDataMapper: AuthenticationTokenInformationDomainToDataMapper,
        accessTokenDataToDomainMapper: AccessTokenDataToDomainMapper
    ): AuthenticationTokenRepository =
        AuthenticationTokenRepositoryImpl(
            authenticationTokenLocalSource = authenticationTokenLocalSource,
            authenticationTokenInformationDomainToDataMapper = authenticationTokenInformationDomainToDataMapper,
            accessTokenDataToDomainMapper = accessTokenDataToDomainMapper
        )

    /**
     * Dagger resolves parameters by type, so the BellAutoSignInSectionsApiToDataMapper binding
     * fills the constructor's bellAutoSignInAccountsApiToDataMapper argument. The data source is
     * exposed as BellAutoSignInRepository. Being a singleton, one instance, and whatever it keeps
     * in the Cache it holds, is shared by every consumer.
     */
    @Provides
    @Singleton
    fun provideBellAutoSignInDataSource(
        cache: Cache,
        bellAuthenticationService: BellAuthenticationService,
        bellAutoSignInAccountsApiToDataMapper: BellAutoSignInSectionsApiToDataMapper
    ): BellAutoSignInRepository =
        BellAutoSignInDataSource(
            cache = cache,
            bellAuthenticationService = bellAuthenticationService,
            bellAutoSignInAccountsApiToDataMapper = bellAutoSignInAccountsApiToDataMapper
        )

    /**
     * Eight collaborators from the graph are forwarded unchanged, and consumers see the result
     * only as DeviceOwnerDetailsRepository.
     */
    @Provides
    @Singleton
    fun provideDeviceOwnerDetailsRepository(
        deviceSource: DeviceSource,
        personSource: PersonSource,
        systemNetworkDataSource: SystemNetworkDataSource,
        unassignedDeviceGroupSource: UnassignedDeviceGroupSource,
        personToDeviceOwnerDetailsDomainMapper: PersonToDeviceOwnerDetailsDomainMapper,
        internetAccessToTimeoutStateMapper: InternetAccessToTimeoutStateMapper,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        featureStateSource: FeatureStateSource
    ): DeviceOwnerDetailsRepository {
        // Arguments are passed by name, so their order need not match the constructor's. A new
        // constructor parameter needs both a provider parameter and a named argument here.
        return DeviceOwnerDetailsDataRepository(
            deviceSource = deviceSource,
            personSource = personSource,
            systemNetworkDataSource = systemNetworkDataSource,
            unassignedDeviceGroupSource = unassignedDeviceGroupSource,
            personToDeviceOwnerDetailsDomainMapper = personToDeviceOwnerDetailsDomainMapper,
            internetAccessToTimeoutStateMapper = internetAccessToTimeoutStateMapper,
            cloudConfigurationAccessor = cloudConfigurationAccessor,
            featureStateSource = featureStateSource
        )
    }

    /**
     * Exposes the remote data source as GatewayClaimingRepository, wiring the claiming service
     * with the gateway network and gateway network request mappers.
     */
    @Provides
    @Singleton
    fun provideGatewayClaimingRemoteDataSource(
        resourceProvider: ResourceProvider,
        gatewayClaimingService: GatewayClaimingService,
        gatewayNetworkApiToDataMapper: GatewayNetworkApiToDataMapper,
        gatewayNetworkRequestApiToDataMapper: GatewayNetworkRequestApiToDataMapper
    ): GatewayClaimingRepository = GatewayClaimingRemoteDataSource(
        gatewayClaimingService = gatewayClaimingService,
        gatewayNetworkApiToDataMapper = gatewayNetworkApiToDataMapper,
        gatewayNetworkRequestApiToDataMapper = gatewayNetworkRequestApiToDataMapper
    )

    /**
     * A single use case instance serves all callers, so any state it keeps is shared across them.
     * The coroutine context provider is injected so the use case does not pick its own dispatcher.
     */
    @Provides
    @Singleton
    fun provideGetCustomerEmailStateUseCase(
        customerRepository: CustomerRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetCustomerEmailStateUseCase = GetCustomerEmailStateUseCaseImpl(
        customerRepository = customerRepository,
        coroutineContextProvider = coroutineContextProvider
    )

    /**
     * Dagger must find a DeviceOwnerTorreNixSettingsRepository binding in SingletonComponent, or
     * the graph fails to compile. The result is exposed only as the use case interface.
     */
    @Provides
    @Singleton
    fun provideGetDeviceOwnerTorreNixSettingsUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        deviceOwnerTorreNixSettingsRepository: DeviceOwnerTorreNixSettingsRepository
    ): GetDeviceOwnerTorreNixSettingsUseCase =
        GetDeviceOwnerTorreNixSettingsUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            deviceOwnerTorreNixSettingsRepository = deviceOwnerTorreNixSettingsRepository
        )

    /**
     * The two timeout mappers are listed in the opposite order from the parameters, which named
     * arguments make harmless. Because the mappers have distinct types, a mix-up of the names
     * fails to compile instead of swapping them. This binding is keyed by the concrete class.
     */
    @Provides
    @Singleton
    fun provideLocationTimeoutLocalDataSource(
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
        timeoutSettingsLocalPersistenceToDataMapper: TimeoutSettingsLocalPersistenceToDataMapper,
        timeoutSettingsDataToLocalPersistenceMapper: TimeoutSettingsDataToLocalPersistenceMapper
    ): LocationTimeoutLocalDataSource = LocationTimeoutLocalDataSource(
        primitivePersistenceDataAccessor = primitivePersistenceDataAccessor,
        timeoutSettingsDataToLocalPersistenceMapper = timeoutSettingsDataToLocalPersistenceMapper,
        timeoutSettingsLocalPersistenceToDataMapper = timeoutSettingsLocalPersistenceToDataMapper
    )
}
