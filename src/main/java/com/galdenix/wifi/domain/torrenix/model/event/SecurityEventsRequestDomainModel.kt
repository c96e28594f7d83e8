/*
 * Immutable parameters for requesting a page of security events.
 */
package com.galdenix.wifi.domain.torrenix.model.event

import com.galdenix.wifi.domain.torrenix.model.DataContext
import com.galdenix.wifi.domain.torrenix.model.SecurityEventFilterType

data class SecurityEventsRequestDomainModel(
    val dataContext: DataContext,
    val eventFilter: SecurityEventFilterType,
    val startTime: String,
    val limit: Int = 50
)
