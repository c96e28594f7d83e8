/*
 * Bundles six collaborators for the network traffic monitoring domain into one
 * NetworkTrafficMonitoringDomainDependencies object. Each collaborator is handed in already built
 * and is wrapped in a lazyProvider lambda.
 */
package com.galdenix.networktraffic.monitoring

import com.galdenix.networktraffic.monitoring.common.di.NetworkTrafficMonitoringDomainDependencies
import com.galdenix.source.network.NetworkClient
import gm.PrimitivePersistenceDataAccessor
import gn.CoroutineContextProvider
import gy0.DeviceSource
import lv0.CacheProvider
import sn.CurrentTimeProvider
import utils.lazyProvider

internal object NetworkTrafficMonitoringDomainModule {
    /**
     * Every lambda only captures its parameter, so nothing is created here. Each provider returns
     * the very instance the caller passed in, every time it is asked.
     */
    fun providesNetworkTrafficMonitoringDomainDependencyProvider(
        coroutineContextProvider: CoroutineContextProvider,
        networkClient: NetworkClient,
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
        cacheProvider: CacheProvider,
        deviceSource: DeviceSource,
        currentTimeProvider: CurrentTimeProvider,
    ): NetworkTrafficMonitoringDomainDependencies = NetworkTrafficMonitoringDomainDependencies(
        coroutineContextProvider = lazyProvider { coroutineContextProvider },
        networkClient = lazyProvider { networkClient },
        primitivePersistenceDataAccessor = lazyProvider { primitivePersistenceDataAccessor },
        cacheProvider = lazyProvider { cacheProvider },
        deviceSource = lazyProvider { deviceSource },
        currentTimeProvider = lazyProvider { currentTimeProvider },
    )
}
