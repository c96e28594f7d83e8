/*
 * Serializable device group with an id, name, network id and a list of device strings.
 */
package com.galdenix.common.data.devicegroup.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateDeviceGroupResponseApiModel(
    @SerialName("groupId")
    val id: String,
    val name: String,
    val networkId: String,
    val devices: List<String>
)
