/*
 * Immutable record pairing a host address with its data-layer type, traffic direction, related
 * security event type and a free-form source string.
 */
package com.galdenix.common.data.torrenix.model

import com.galdenix.common.data.torrenix.datasource.remote.model.HostAddressDirection
import com.galdenix.common.data.torrenix.datasource.remote.model.HostAddressTypeData
import com.galdenix.wifi.domain.torrenix.model.event.SecurityEventType

data class HostAddressDataModel(
    val hostAddress: String,
    val hostAddressType: HostAddressTypeData,
    val direction: HostAddressDirection,
    val eventType: SecurityEventType,
    val source: String,
)
