/*
 * Holds four per-category security event counts and adds them up in totalCount, which is
 * recomputed on every read rather than stored.
 */
package com.galdenix.wifi.domain.torrenix.model

data class SecurityEventTypeCountDomainModel(
    val adBlockingCount: Int,
    val onlineProtectionCount: Int,
    val contentAccessCount: Int,
    val anomalyDetectionCount: Int

) {
    val totalCount: Int
        get() = adBlockingCount + onlineProtectionCount + contentAccessCount + anomalyDetectionCount
}
