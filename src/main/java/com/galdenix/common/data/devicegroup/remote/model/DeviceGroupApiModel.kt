/*
 * Serializable group record whose JSON keys groupId and standalone map to id and
 * isSingleDeviceGroup; the other keys match the property names.
 */
package com.galdenix.common.data.devicegroup.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceGroupApiModel(
    @SerialName("groupId") val id: String,
    val name: String,
    val networkId: String,
    @SerialName("standalone") val isSingleDeviceGroup: Boolean,
    val devices: List<String>,
    val groupShares: Collection<String>
)
