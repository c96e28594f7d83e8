/*
 * Carries a group's id, name, member MAC addresses and network for requesting a group update.
 */
package com.galdenix.wifi.domain.devicegroup.model

import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel

class UpdateGroupRequestDomainModel(
    val groupId: String,
    val groupName: String,
    val deviceMacAddresses: Collection<String>,
    val networkId: NetworkAccessIdDomainModel
)
