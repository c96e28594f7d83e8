/*
 * Pairs month counts held as an HourlySecurityEventsDomainModel with a
 * SecurityEventTypeCountDomainModel of filtered counts.
 */
package com.galdenix.wifi.domain.torrenix.model

import com.galdenix.wifi.domain.torrenix.model.graph.HourlySecurityEventsDomainModel

data class SecurityEventMonthSummaryDomainModel(
    val securityEventMonthCounts: HourlySecurityEventsDomainModel,
    val securityEventFilteredCounts: SecurityEventTypeCountDomainModel
)
