/*
 * Wires the authentication layer and several Wi-Fi domain use cases into a Dagger graph by turning
 * injected repositories, mappers and providers into concrete instances. The central path takes an
 * AuthenticationDataSourceDependencyModule, reads its two authentication sources, and packs them
 * with logging, partner tracking and lazily resolved persistence and cloud-environment accessors
 * into an AuthenticationDependencyModule. The other functions bind interface types such as
 * GetRecentNetworkSpeedUseCase to their Impl classes, so consumers see only the interfaces. No
 * function carries a scope annotation, so Dagger runs each one again for every injection request
 * and this module shares no instance between consumers.
 */
package com.galdenix.authentication.di

import logging.Logger
import app.lte.mapper.LteUsagePeriodDomainToDataMapper
import app.lte.mapper.LteUsageTypeToDataMapper
import devicetimeoutmodule.DeviceTimeoutRepositoryHolder
import com.galdenix.authentication.common.di.AuthenticationDependencyModule
import com.galdenix.authentication.datasource.di.AuthenticationDataSourceDependencyModule
import com.galdenix.kotlin.syntacticsugar.LazyProvider
import com.galdenix.wifi.domain.freeze.update.UpdateLocationFreezeScheduleUseCase
import com.galdenix.wifi.domain.freeze.update.UpdateLocationFreezeScheduleUseCaseImpl
import com.galdenix.wifi.domain.home.usecase.GetRecentNetworkSpeedUseCase
import com.galdenix.wifi.domain.home.usecase.GetRecentNetworkSpeedUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.device.StartDeviceTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.device.StartDeviceTimeoutUseCaseImpl
import cloudconfig.PartnerIdTracker
import dagger.Module
import dagger.Provides
import injection.Provider
import lazyinit.provideLazy
import persistence.PrimitivePersistenceAccessor
import coroutines.CoroutineContextProvider
import roomassignment.RoomAssignmentStateDomainToPresentationMapper
import roomassignment.RoomAssignmentStateMapper
import devicetimeout.DeviceTimeoutRepository
import basicmode.BasicModeRepository
import freezeschedule.ScheduleFreezeRepository
import networkspeed.NetworkSpeedRepository
import resourcemodule.ResourceProvider
import application.ApplicationModule
import nodes.NodeDomainRepository
import devicesettings.DeviceSettingsMapper
import cloudenvironment.CloudEnvironmentAccessor
import lteperiod.LtePeriodIndexToTimeRangeConverter

@Module
object AuthenticationCommonModule {

    /**
     * Mixes eager and deferred inputs: authenticationSource and authenticationTypeSource are read
     * through .value when this function runs rather than being passed on lazily, while the
     * coroutine context and persistence accessor are fetched from their Provider only when the
     * wrapping lambdas run. The cloud environment accessor is already built when injected, so its
     * provideLazy wrapper defers nothing and only adapts it to the lazy type the constructor
     * expects. The data source module parameter is the type that
     * AuthenticationUseCaseModule.providesAuthenticationDataSourceDependencyModule builds.
     */
    @Provides
    fun providesAuthenticationDependencyModule(
        coroutineContextProvider: Provider<CoroutineContextProvider>,
        authenticationDataSourceDependencyModule: AuthenticationDataSourceDependencyModule,
        logger: Logger,
        partnerCloudConfigurationRefresherDataSource: PartnerIdTracker,
        primitivePersistenceAccessorProvider: Provider<PrimitivePersistenceAccessor>,
        cloudEnvironmentConfigurationAccessor: CloudEnvironmentAccessor
    ): AuthenticationDependencyModule = AuthenticationDependencyModule(
        coroutineContextProvider = LazyProvider.valueOf { coroutineContextProvider.get() },
        authenticationSource = authenticationDataSourceDependencyModule.authenticationSource.value,
        authenticationTypeSource =
        authenticationDataSourceDependencyModule.authenticationTypeSource.value,
        partnerCloudConfigurationRefresherDataSource =
        partnerCloudConfigurationRefresherDataSource,
        logger = logger,
        lazyPrimitivePersistenceAccessor = provideLazy { primitivePersistenceAccessorProvider.get() },
        lazyCloudEnvironmentConfigurationAccessor = provideLazy { cloudEnvironmentConfigurationAccessor }
    )

    /**
     * Builds the state mapper around the domain-to-presentation mapper from the graph, which it
     * receives as stateDataMapper.
     */
    @Provides
    fun provideRoomAssignmentPresentationModule(
        applicationModule: ApplicationModule,
        roomAssignmentStateDomainToPresentationMapper:
        RoomAssignmentStateDomainToPresentationMapper
    ): RoomAssignmentStateMapper = RoomAssignmentStateMapper(
        stateDataMapper = roomAssignmentStateDomainToPresentationMapper
    )

    /**
     * Exposes GetRecentNetworkSpeedUseCaseImpl under its interface, combining the node, network
     * speed and basic mode repositories with the coroutine context it runs on.
     */
    @Provides
    fun provideGetRecentNetworkSpeedUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        nodeRepository: NodeDomainRepository,
        networkSpeedRepository: NetworkSpeedRepository,
        basicModeRepository: BasicModeRepository
    ): GetRecentNetworkSpeedUseCase = GetRecentNetworkSpeedUseCaseImpl(
        nodeRepository = nodeRepository,
        networkSpeedRepository = networkSpeedRepository,
        basicModeRepository = basicModeRepository,
        coroutineContextProvider = coroutineContextProvider
    )

    /**
     * The return type is inferred, so Dagger binds the concrete LteUsagePeriodDomainToDataMapper.
     * The parameter named lteUsagePeriodDomainToDataMapper is a LteUsageTypeToDataMapper, which
     * AuthenticationUseCaseModule.provideLteUsagePeriodMapper supplies; it becomes typeDataMapper,
     * while the index converter becomes timeRangeConverter.
     */
    @Provides
    fun provideLteUsagePeriodDataMapper(
        lteUsagePeriodDomainToDataMapper: LteUsageTypeToDataMapper,
        ltePeriodIndexToTimeRangeConverter: LtePeriodIndexToTimeRangeConverter
    ) = LteUsagePeriodDomainToDataMapper(
        timeRangeConverter = ltePeriodIndexToTimeRangeConverter,
        typeDataMapper = lteUsagePeriodDomainToDataMapper
    )

    @Provides
    fun provideDeviceSettingsMapper(
        resourceProvider: ResourceProvider
    ): DeviceSettingsMapper = DeviceSettingsMapper()

    /**
     * Hands the freeze schedule repository and coroutine context to the Impl and returns it as the
     * UpdateLocationFreezeScheduleUseCase interface.
     */
    @Provides
    fun provideUpdateLocationFreezeScheduleUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        scheduleFreezeRepository: ScheduleFreezeRepository
    ): UpdateLocationFreezeScheduleUseCase = UpdateLocationFreezeScheduleUseCaseImpl(
        scheduleFreezeRepository = scheduleFreezeRepository,
        coroutineContextProvider = coroutineContextProvider
    )

    /**
     * Builds the Impl from the DeviceTimeoutRepository and the coroutine context, so callers
     * depend only on StartDeviceTimeoutUseCase.
     */
    @Provides
    fun provideStartDeviceTimeoutUseCase(
        deviceTimeoutRepositoryHolder: DeviceTimeoutRepositoryHolder,
        coroutineContextProvider: CoroutineContextProvider,
        deviceTimeoutRepository: DeviceTimeoutRepository
    ): StartDeviceTimeoutUseCase = StartDeviceTimeoutUseCaseImpl(
        deviceTimeoutRepository = deviceTimeoutRepository,
        coroutineContextProvider = coroutineContextProvider
    )
}
