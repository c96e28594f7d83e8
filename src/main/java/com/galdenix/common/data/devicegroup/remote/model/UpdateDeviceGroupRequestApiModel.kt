/*
 * Holds a group's name, device MAC addresses, network id and group id, all as strings, for kotlinx
 * serialization.
 */
package com.galdenix.common.data.devicegroup.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDeviceGroupRequestApiModel(
    val name: String,
    val deviceMacAddresses: Collection<String>,
    val networkId: String,
    val groupId: String,
)
