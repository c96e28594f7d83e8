/*
 * Describes a device group: its id, name, network, member MAC addresses, group shares, and whether
 * it is standalone.
 */
package com.galdenix.wifi.domain.devicegroup.model

import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel

class DeviceGroupDomainModel(
    val id: String,
    val name: String,
    val isStandalone: Boolean,
    val networkId: NetworkAccessIdDomainModel,
    val deviceMacAddresses: List<String>,
    val groupShares: Collection<String>
)
