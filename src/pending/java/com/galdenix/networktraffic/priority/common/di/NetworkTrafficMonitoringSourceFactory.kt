/*
 * Builds the network monitoring data source from two typed caches, a primitive persistence
 * accessor, the monitoring service and two mappers. Each cache is looked up in the provider's
 * caches map by its model class and created through CacheFactory when the map has no entry. Both
 * caches are then cast to their typed form and passed to the source along with module members read
 * through get() and value.
 */
package com.galdenix.networktraffic.priority.common.di

import cache.CacheFactory
import com.galdenix.networktraffic.priority.datasource.networkawareness.source.NetworkTrafficMonitoringDataSource
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.wifinetwork.model.secure.SecureWifiNetworkDataModel
import app.traffic.NetworkTrafficMonitoringDataModel

internal class NetworkTrafficMonitoringSourceFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<NetworkTrafficMonitoringDataSource> {

    /**
     * The casts to Cache<...> below are unchecked because of generic erasure. This annotation
     * silences that warning, so a cache of the wrong element type would not be caught at the cast
     * itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): NetworkTrafficMonitoringDataSource {
        // Each cache is looked up by its model class and created when the provider has none yet
        val monitoringCacheProvider = module.cacheProvider.get()
        // The caches map and the model class key are both handed to createCache on a miss,
        // together with the provider.
        val monitoringCaches = monitoringCacheProvider.caches
        val monitoringKey = NetworkTrafficMonitoringDataModel::class
        val monitoringCache = monitoringCaches[monitoringKey]
            ?: CacheFactory.createCache(NetworkTrafficMonitoringDataModel::class.java, monitoringCacheProvider, monitoringCaches, monitoringKey)
        // The cache provider is fetched a second time through get() rather than reusing
        // monitoringCacheProvider. Whether the two calls yield the same provider depends on that
        // provider.
        val secureCacheProvider = module.cacheProvider.get()
        val secureCaches = secureCacheProvider.caches
        val secureKey = SecureWifiNetworkDataModel::class
        val secureCache = secureCaches[secureKey]
            ?: CacheFactory.createCache(SecureWifiNetworkDataModel::class.java, secureCacheProvider, secureCaches, secureKey)
        // Arguments are passed in this order: the monitoring cache, the secure network cache, the
        // persistence accessor, the service, the API mapper and the state mapper.
        return NetworkTrafficMonitoringDataSource(
            monitoringCache as Cache<NetworkTrafficMonitoringDataModel>,
            secureCache as Cache<SecureWifiNetworkDataModel>,
            module.primitivePersistenceDataAccessor.get(),
            module.networkTrafficMonitoringService.value,
            module.networkTrafficMonitoringApiToDataMapper.value,
            module.networkTrafficMonitoringStateDataToApiMapper.value
        )
    }
}
