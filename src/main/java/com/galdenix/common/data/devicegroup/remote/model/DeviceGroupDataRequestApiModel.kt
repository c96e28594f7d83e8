/*
 * Serializable body carrying only a name and device strings, without a network id.
 */
package com.galdenix.common.data.devicegroup.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceGroupDataRequestApiModel(
    val name: String,
    val devices: Collection<String>
)
