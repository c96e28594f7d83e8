/*
 * Request for today's counts: only a context and filter, with no start time or limit.
 */
package com.galdenix.wifi.domain.torrenix.model.graph

import com.galdenix.wifi.domain.torrenix.model.DataContext
import com.galdenix.wifi.domain.torrenix.model.SecurityEventFilterType

data class TodaySecurityEventsRequestDomainModel(
    val dataContext: DataContext,
    val eventFilter: SecurityEventFilterType
)
