/*
 * Exposes static factory functions that build repositories, a use case, a cache policy and simple
 * sources from dependencies handed in by the caller. Each function constructs a new object per
 * call and caches nothing, so sharing an instance is up to whoever calls it. @JvmStatic lets Java
 * code call them on the DeviceModule class directly. The four no-argument factories return their
 * concrete class by type inference.
 */
package app.modules

import app.devicemapping.AccessModeMapper
import app.devicemapping.DeviceDataToDomainMapper
import app.valvador.mapper.DeviceSteeringTimeMapper
import app.networkaccess.data.NetworkAccessIdModelToDomainMapper
import cloudconfiguration.CloudConfigurationAccessor
import cloudconfiguration.cache.CloudConfigurationCachePolicyProvider
import com.galdenix.command.data.homeassistant.repository.HomeAssistantRepositoryImpl
import com.galdenix.common.data.device.repository.DeviceDataRepository
import com.galdenix.residential.domain.home.usecase.GetHomeDashboardInformationUseCase
import com.galdenix.residential.domain.home.usecase.GetHomeDashboardInformationUseCaseImpl
import coroutines.CoroutineContextProvider
import repository.CachePolicyProvider
import device.domain.DeviceRepository
import device.source.DeviceSource
import devicerename.mapper.DeviceRenameRequestDomainToDataMapper
import devicesteering.module.DeviceSteeringModule
import devicesteering.time.DeviceSteeringTimeProvider
import freezeschedule.source.FreezeScheduleSource
import homeassistant.domain.HomeAssistantRepository
import homeassistant.local.HomeAssistantLocalDataSource
import homeassistant.mapper.HomeAssistantDataToDomainMapper
import homeassistant.mapper.HomeAssistantIntegrationDataToDomainModelMapper
import homeassistant.remote.HomeAssistantRemoteDataSource
import homedashboard.repository.HomeDashboardRepository
import injection.Provider
import json.primitive.JsonPrimitiveSource
import mapping2.MappingSource
import networkaccess.repository.NetworkAccessRepository
import person.repository.PersonRepository
import person.source.PersonSource
import systemnetwork.repository.SystemNetworkRepository
import systemnetwork.source.SystemNetworkDataSource
import user2.UserSettingsSource
import user2.UserSource

object DeviceModule : Provider {

    /**
     * Forwards all eleven dependencies positionally to DeviceDataRepository in the order received,
     * so any change to that constructor's parameter order must be mirrored here.
     */
    @JvmStatic
    fun createDeviceRepository(
        networkAccessRepository: NetworkAccessRepository,
        systemNetworkRepository: SystemNetworkRepository,
        personRepository: PersonRepository,
        networkAccessIdDataToDomainMapper: NetworkAccessIdModelToDomainMapper,
        dataToDomainMapper: DeviceDataToDomainMapper,
        deviceRenameRequestDomainToDataMapper: DeviceRenameRequestDomainToDataMapper,
        accessModeDataToDomainMapper: AccessModeMapper,
        deviceSource: DeviceSource,
        personSource: PersonSource,
        freezeScheduleSource: FreezeScheduleSource,
        systemNetworkSource: SystemNetworkDataSource
    ): DeviceRepository = DeviceDataRepository(
        networkAccessRepository, systemNetworkRepository, personRepository,
        networkAccessIdDataToDomainMapper, dataToDomainMapper,
        deviceRenameRequestDomainToDataMapper, accessModeDataToDomainMapper,
        deviceSource, personSource,
        freezeScheduleSource, systemNetworkSource
    )

    // The module instance is only required to be non-null.
    @JvmStatic
    fun createDeviceSteeringTimeProvider(
        module: DeviceSteeringModule,
        deviceSteeringTimeProvider: DeviceSteeringTimeProvider
    ): DeviceSteeringTimeMapper = DeviceSteeringTimeMapper(deviceSteeringTimeProvider)

    /**
     * The declared return type is the use case interface rather than the Impl class; the coroutine
     * context provider is handed through unchanged.
     */
    @JvmStatic
    fun createGetHomeDashboardInformationUseCase(
        homeDashboardRepository: HomeDashboardRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetHomeDashboardInformationUseCase = GetHomeDashboardInformationUseCaseImpl(
        homeDashboardRepository, coroutineContextProvider
    )

    /**
     * Both the local and remote Home Assistant data sources go into one repository, together with
     * both mappers.
     */
    @JvmStatic
    fun createHomeAssistantRepository(
        localDataSource: HomeAssistantLocalDataSource,
        remoteDataSource: HomeAssistantRemoteDataSource,
        homeAssistantDataToDomainMapper: HomeAssistantDataToDomainMapper,
        homeAssistantIntegrationDataToDomainModelMapper: HomeAssistantIntegrationDataToDomainModelMapper,
    ): HomeAssistantRepository = HomeAssistantRepositoryImpl(
        localDataSource,
        remoteDataSource,
        homeAssistantDataToDomainMapper,
        homeAssistantIntegrationDataToDomainModelMapper,
    )

    /**
     * Takes no dependencies; the return type is inferred as JsonPrimitiveSource itself.
     */
    @JvmStatic
    fun createJsonPrimitiveSource() = JsonPrimitiveSource()

    /**
     * Each call yields a separate MappingSource, so no instance is shared between callers.
     */
    @JvmStatic
    fun createMappingSource() = MappingSource()

    /**
     * Same pattern as the other no-argument factories: a new UserSource per call.
     */
    @JvmStatic
    fun createUserSource() = UserSource()

    /**
     * The result is typed as CachePolicyProvider and backed by a
     * CloudConfigurationCachePolicyProvider built from the given accessor.
     */
    @JvmStatic
    fun createCloudAwareSource(cloudConfigurationAccessor: CloudConfigurationAccessor): CachePolicyProvider =
        CloudConfigurationCachePolicyProvider(
            cloudConfigurationAccessor)

    /**
     * The last no-argument factory, returning a fresh UserSettingsSource each time.
     */
    @JvmStatic
    fun createUserSettingsSource() = UserSettingsSource()
}
