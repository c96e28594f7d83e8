/*
 * Wires the device data source on each invoke. The cache provider is passed through as is, three
 * collaborators come from the shared device source module, and the other five are read from
 * injected dependency scopes.
 */
package com.galdenix.wifi.data.di

import cache.CacheProvider
import dependency.DependencyScope
import com.galdenix.wifi.data.device.datasource.DeviceDataSource

/**
 * Only cache is a concrete CacheProvider held directly; every other parameter is a scope whose
 * value is read when invoke runs.
 */
internal class DeviceSourceProvider(
    private val cache: CacheProvider,
    private val module: DeviceSourceDependencyModule,
    private val primitivePersistenceDataAccessorProvider: DependencyScope,
    private val realTimeChannelClient: DependencyScope,
    private val jobSchedulerProvider: DependencyScope,
    private val localDateTimeToLongMapperProvider: DependencyScope,
    private val logger: DependencyScope
) : () -> Any {

    /**
     * Both this source and the device model mapper take a local date-time to long mapper, each
     * through its own value() call on a scope.
     */
    override fun invoke() =
        DeviceDataSource(
            cache = cache,
            deviceService = module.deviceService.value(),
            primitivePersistenceDataAccessor = primitivePersistenceDataAccessorProvider.value(),
            deviceModelApiToDataMapper = module.deviceModelApiToDataMapper.value(),
            realTimeChannelClient = realTimeChannelClient.value(),
            jobScheduler = jobSchedulerProvider.value(),
            deviceRenameRequestDataToApiMapper = module.deviceRenameRequestDataToApiMapper.value(),
            localDateTimeToLongMapper = localDateTimeToLongMapperProvider.value(),
            logger = logger.value()
        )

}
