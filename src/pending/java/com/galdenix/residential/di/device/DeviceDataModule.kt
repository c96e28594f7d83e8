@file:JvmName("DeviceDataModule")

package com.galdenix.residential.di.device

import cache.CacheProvider
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.di.DeviceSourceDependencyModule
import com.galdenix.wifi.data.jobscheduler.JobScheduler
import datetime.LocalDateTimeToLongMapper
import app.devicemapping.ConnectionMediumDataMapper
import app.devicemapping.ProtectionStateMapper
import app.devicemapping.QuarantineStatusApiToDataMapper
import diagnostics.Logger
import app.freeze.mapper.IdValuePairToDataMapper
import person.PersonNetworkIdProvider
import persistence.PrimitivePersistenceDataAccessor
import providers.lazyProvider
import realtime.RealTimeChannelClient
import time.TimeProvider
import timeout.TimeoutTemplateApiToDataMapper

/**
 * Every dependency except cacheProvider is handed over through lazyProvider, and cacheProvider is
 * passed directly. Each lambda only returns an instance this function already received, so those
 * objects exist before the module is built. All arguments are named, so their order here does not
 * need to match the constructor. Several mappers are passed under different names, such as
 * ProtectionStateMapper as jalroLioProtectionApiToDataMapper.
 */
fun provideDeviceSourceDependencyModule(
    cacheProvider: CacheProvider,
    networkClient: NetworkClient,
    primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    realTimeChannelClient: RealTimeChannelClient,
    jobScheduler: JobScheduler,
    localDateTimeToLongMapper: LocalDateTimeToLongMapper,
    logger: Logger,
    timeProvider: TimeProvider,
    timeoutTemplateApiToDataMapper: TimeoutTemplateApiToDataMapper,
    jalroLioProtectionApiToDataMapper: ProtectionStateMapper,
    personNetworkIdProvider: PersonNetworkIdProvider,
    locationFreezeSchedulesApiToDataMapper: IdValuePairToDataMapper,
    connectionMediumApiToDataMapper: ConnectionMediumDataMapper,
    quarantineApiToQuarantinedStatusDataMapper: QuarantineStatusApiToDataMapper
): DeviceSourceDependencyModule = DeviceSourceDependencyModule(
    cacheProvider = cacheProvider,
    networkClient = lazyProvider { networkClient },
    realTimeChannelClient = lazyProvider { realTimeChannelClient },
    primitivePersistenceDataAccessor = lazyProvider { primitivePersistenceDataAccessor },
    jobScheduler = lazyProvider { jobScheduler },
    localDateTimeToLongMapper = lazyProvider { localDateTimeToLongMapper },
    logger = lazyProvider { logger },
    timeProvider = lazyProvider { timeProvider },
    timeoutTemplateApiToDataMapper = lazyProvider { timeoutTemplateApiToDataMapper },
    jalroLioProtectionApiToDataMapper = lazyProvider { jalroLioProtectionApiToDataMapper },
    personNetworkIdProvider = lazyProvider { personNetworkIdProvider },
    locationFreezeSchedulesApiToDataMapper = lazyProvider { locationFreezeSchedulesApiToDataMapper },
    connectionMediumApiToDataMapper = lazyProvider { connectionMediumApiToDataMapper },
    quarantineApiToQuarantinedStatusDataMapper = lazyProvider { quarantineApiToQuarantinedStatusDataMapper },
)
