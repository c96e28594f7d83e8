/*
 * Carries the id, network, name and member MACs for renaming a group, and compares by value
 * because it is a data class.
 */
package com.galdenix.wifi.domain.devicegroup.model

import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel

data class RenameDeviceGroupRequestDomainModel(
    val id: String,
    val networkId: NetworkAccessIdDomainModel,
    val name: String,
    val deviceMacAddresses: Collection<String>
)
