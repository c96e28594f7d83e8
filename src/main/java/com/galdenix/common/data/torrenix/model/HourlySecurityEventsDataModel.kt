/*
 * Holds four nested count lists, one per event category; each inner list holds counts that the
 * field names describe as hourly, grouped by day.
 */
package com.galdenix.common.data.torrenix.model

data class HourlySecurityEventsDataModel(
    val adBlockingHourlyEventCountsPerDay: List<List<Int>>,
    val onlineProtectionHourlyEventCountsPerDay: List<List<Int>>,
    val contentAccessHourlyEventCountsPerDay: List<List<Int>>,
    val anomalyDetectionHourlyEventCountsPerDay: List<List<Int>>
)
