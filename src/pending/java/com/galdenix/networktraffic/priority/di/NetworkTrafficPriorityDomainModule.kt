/*
 * Assembles a NetworkTrafficPriorityDependencyModule from objects the caller has already created,
 * so the priority feature receives them all through one module. Most arguments are wrapped in a
 * provider lambda that hands back the very instance passed in, while two are passed in without
 * that wrapping.
 */
package com.galdenix.networktraffic.priority.di

import cache.CacheProvider
import com.galdenix.networktraffic.priority.common.di.NetworkTrafficPriorityDependencyModule
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.di.WifiNetworkSourceDependencyModule
import coroutine.CoroutineContextProvider
import dependency.provider
import device.DeviceSource
import feature.FeatureStateSource
import persistence.PrimitivePersistenceDataAccessor
import person.PersonSource
import time.CurrentLocalDateTimeProvider
import time.CurrentTimeProvider

object NetworkTrafficPriorityDomainModule {

    /**
     * JvmStatic lets Java callers invoke this as a static method on the class rather than through
     * the object's INSTANCE field.
     */
    @JvmStatic
    fun provideDependencyModule(
        coroutineContextProvider: CoroutineContextProvider,
        networkClient: NetworkClient,
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
        cacheProvider: CacheProvider,
        currentLocalDateTimeProvider: CurrentLocalDateTimeProvider,
        wifiNetworkSourceDependencyModule: WifiNetworkSourceDependencyModule,
        featureStateSource: FeatureStateSource,
        personSource: PersonSource,
        deviceSource: DeviceSource,
        currentTimeProvider: CurrentTimeProvider,
    ): NetworkTrafficPriorityDependencyModule {
        // The local date-time provider goes in unwrapped, and the wifi source is read from the
        // wifi module's property once, at this call, rather than inside a lambda.
        return NetworkTrafficPriorityDependencyModule(
            coroutineContextProvider = provider { coroutineContextProvider },
            networkClient = provider { networkClient },
            primitivePersistenceDataAccessor = provider { primitivePersistenceDataAccessor },
            cacheProvider = provider { cacheProvider },
            currentLocalDateTimeProvider = currentLocalDateTimeProvider,
            wifiNetworkSource = wifiNetworkSourceDependencyModule.wifiNetworkSource,
            featureStateSource = provider { featureStateSource },
            personSource = provider { personSource },
            deviceSource = provider { deviceSource },
            currentTimeProvider = provider { currentTimeProvider },
        )
    }
}
