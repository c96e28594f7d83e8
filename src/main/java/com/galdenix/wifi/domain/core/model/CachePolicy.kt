package com.galdenix.wifi.domain.core.model

/** Where a read takes its data: the local cache only, the cloud only, or the cache first and then the cloud. */
enum class CachePolicy {
    CACHE_ONLY,
    NETWORK_ONLY,
    CACHE_THEN_NETWORK
}
