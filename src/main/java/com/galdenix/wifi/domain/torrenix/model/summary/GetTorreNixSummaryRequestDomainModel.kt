/*
 * Carries the two inputs for requesting a TorreNix summary: the time window to cover and which
 * kind of security events to include.
 */
package com.galdenix.wifi.domain.torrenix.model.summary

import com.galdenix.wifi.domain.torrenix.model.SecurityEventFilterType
import com.galdenix.wifi.domain.torrenix.model.SecurityEventsTimeWindow

data class GetTorreNixSummaryRequestDomainModel(
    val timePeriod: SecurityEventsTimeWindow,
    val filterType: SecurityEventFilterType
)
