/*
 * Pairs a device category with its connected count and byte usage.
 */
package com.galdenix.wifi.domain.guestzone.model

data class PopularDevicesDomainModel(
    val category: String,
    val connectedCount: Int,
    val dataUsageBytes: Long,
)
