/*
 * Today's hourly counts for four categories; as a plain class, not data, it compares by reference.
 */
package com.galdenix.wifi.domain.torrenix.model.graph

class TodaySecurityEventsDomainModel(
    val adBlockingHourlyEventCountsForToday: List<Int>,
    val onlineProtectionHourlyEventCountsForToday: List<Int>,
    val contentAccessHourlyEventCountsPerForToday: List<Int>,
    val anomalyDetectionHourlyEventCountsForToday: List<Int>
)
