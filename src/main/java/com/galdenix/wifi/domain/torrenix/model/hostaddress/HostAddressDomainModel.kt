/*
 * Immutable record of one host address: its name, kind, security event type and source.
 */
package com.galdenix.wifi.domain.torrenix.model.hostaddress

import com.galdenix.wifi.domain.torrenix.model.event.SecurityEventType

data class HostAddressDomainModel(
    val name: String,
    val type: HostAddressType,
    val eventType: SecurityEventType,
    val source: String
)
