/*
 * Request to change one entry in a chosen host address list, within a data context.
 */
package com.galdenix.wifi.domain.torrenix.model.hostaddress

import com.galdenix.wifi.domain.torrenix.model.DataContext
import com.galdenix.wifi.domain.torrenix.model.event.SecurityEventType

/**
 * The address is a raw string, and hostAddressType states its kind.
 */
data class ModifyHostAddressRequestDomainModel(
    val dataContext: DataContext,
    val listType: HostAddressesListType,
    val hostAddress: String,
    val hostAddressType: HostAddressType,
    val eventType: SecurityEventType,
    val source: String
)
