/*
 * Request for one host address list, scoped by a data context.
 */
package com.galdenix.wifi.domain.torrenix.model.hostaddress

import com.galdenix.wifi.domain.torrenix.model.DataContext

data class HostAddressesRequestDomainModel(
    val dataContext: DataContext,
    val listType: HostAddressesListType
)
