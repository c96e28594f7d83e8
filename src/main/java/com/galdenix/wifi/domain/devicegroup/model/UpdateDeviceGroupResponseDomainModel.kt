/*
 * Holds a group's id, name, network and member MAC addresses as returned after an update.
 */
package com.galdenix.wifi.domain.devicegroup.model

import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel

class UpdateDeviceGroupResponseDomainModel(
    val id: String,
    val name: String,
    val networkId: NetworkAccessIdDomainModel,
    val deviceMacAddresses: List<String>
)
