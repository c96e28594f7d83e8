/*
 * Holds the object graph behind the Wi-Fi network data source as lazyProvider properties, each of
 * whose blocks builds one object from sibling properties or the four constructor scopes. The data
 * source needs the service, the setup and API mappers, the private mode mapper and two caches. The
 * setup mapper in turn needs the WPA data-to-API mapper and the person network id, while the API
 * mapper needs the WPA API-to-data mapper. Properties refer to siblings declared after them, which
 * holds up only as long as no block runs during construction.
 */
package com.galdenix.wifi.data.di

import cache.CacheProvider
import caching.CacheFactory
import dependency.DependencyScope
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.wifinetwork.datasource.WifiNetworkDataSource
import com.galdenix.wifi.data.wifinetwork.model.secure.SecureWifiNetworkDataModel
import com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService
import providers.lazyProvider
import wifimode.PrivateModeRequestDataToApiMapper
import wifimode.WpaModeApiToDataMapper
import wifi.mapper.WpaModeDataToApiMapper
import wifinetworkmapping.SetupWifiRequestDataToApiMapper
import wifinetworkmapping.WifiNetworkApiToDataMapper

/**
 * The constructor scopes are not stored as properties; they live on only through the lazyProvider
 * blocks that capture them.
 */
class WifiNetworkSourceDependencyModule(
    cacheProvider: DependencyScope,
    networkClient: DependencyScope,
    primitivePersistenceDataAccessor: DependencyScope,
    personNetworkIdProvider: DependencyScope
) {

    // Each cache is taken from the provider's map for its model class, or created when missing.
    val wifiNetworkSource = lazyProvider {
        // Each cache is cast to Cache of its model without a check, so this relies on the map
        // entry stored under a model class being a cache of that same model.
        WifiNetworkDataSource(
            secureWifiNetworkCache = cacheProvider.value<CacheProvider>().let { provider ->
                val caches = provider.caches
                // The model class serves both as the map key and, through .java, as the type given
                // to createCache, which also receives the provider and the map.
                val cacheClass = SecureWifiNetworkDataModel::class
                (caches[cacheClass]
                    ?: CacheFactory.createCache(SecureWifiNetworkDataModel::class.java, provider, caches, cacheClass))
                    as Cache<SecureWifiNetworkDataModel>
            },
            primitivePersistenceDataAccessor = primitivePersistenceDataAccessor.value(),
            wifiNetworkService = wifiNetworkService.value(),
            setupWifiRequestDataToApiMapper = setupWifiRequestDataToApiMapper.value(),
            wifiNetworkApiToDataMapper = wifiNetworkApiToDataMapper.value(),
            privateModeRequestDataToApiMapper = privateModeRequestDataToApiMapper.value(),
            locationDataModelCache = cacheProvider.value<CacheProvider>().let { provider ->
                val caches = provider.caches
                // Same lookup as for the secure network cache, keyed by LocationDataModel instead.
                val cacheClass = LocationDataModel::class
                (caches[cacheClass]
                    ?: CacheFactory.createCache(LocationDataModel::class.java, provider, caches, cacheClass))
                    as Cache<LocationDataModel>
            }
        )
    }
    /**
     * The network client scope is read only when this block runs.
     */
    val wifiNetworkService = lazyProvider { WifiNetworkService(networkClient.value()) }
    /**
     * Combines the WPA data-to-API mapper from this module with the person network id from the
     * constructor scope.
     */
    val setupWifiRequestDataToApiMapper = lazyProvider {
        SetupWifiRequestDataToApiMapper(
            wpaModeDataMapper = wpaModeDataToApiMapper.value(),
            personNetworkIdProvider = personNetworkIdProvider.value()
        )
    }
    /**
     * Used only by the setup request mapper above.
     */
    val wpaModeDataToApiMapper = lazyProvider { WpaModeDataToApiMapper() }
    val wifiNetworkApiToDataMapper = lazyProvider {
        WifiNetworkApiToDataMapper(
            wpaModeApiToDataMapper = wpaModeApiToDataMapper.value()
        )
    }
    /**
     * Used only by the API-to-data network mapper, the counterpart to the data-to-API WPA mapper.
     */
    val wpaModeApiToDataMapper = lazyProvider { WpaModeApiToDataMapper() }

    /**
     * Has no dependencies, and only the data source uses it.
     */
    val privateModeRequestDataToApiMapper = lazyProvider { PrivateModeRequestDataToApiMapper() }

}
