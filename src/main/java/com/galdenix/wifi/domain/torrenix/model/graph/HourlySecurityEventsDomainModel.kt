/*
 * Per-category event counts nested as days of hourly counts; nothing here checks the list sizes.
 */
package com.galdenix.wifi.domain.torrenix.model.graph

data class HourlySecurityEventsDomainModel(
    val adBlockingHourlyEventCountsPerDay: List<List<Int>>,
    val onlineProtectionHourlyEventCountsPerDay: List<List<Int>>,
    val contentAccessHourlyEventCountsPerDay: List<List<Int>>,
    val anomalyDetectionHourlyEventCountsPerDay: List<List<Int>>
)
