/*
 * Bundles the inputs for changing a host address on a list: data context, target list type, the
 * address, event type and source; its address type is the domain-layer HostAddressType.
 */
package com.galdenix.common.data.torrenix.model

import com.galdenix.wifi.domain.torrenix.model.DataContext
import com.galdenix.wifi.domain.torrenix.model.event.SecurityEventType
import com.galdenix.wifi.domain.torrenix.model.hostaddress.HostAddressType
import com.galdenix.wifi.domain.torrenix.model.hostaddress.HostAddressesListType

data class ModifyHostAddressRequestDataModel(
    val dataContext: DataContext,
    val listType: HostAddressesListType,
    val hostAddress: String,
    val hostAddressType: HostAddressType,
    val eventType: SecurityEventType,
    val source: String
)
