/*
 * Serializable request body holding a person id with an optional primary device MAC and an
 * optional list of assigned MACs, both defaulting to null.
 */
package com.galdenix.common.data.person.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UpdatePersonAssignedDevicesAndPrimaryDeviceRequestApiModel(
    val id: String,
    @SerialName("primaryDevice")
    var primaryDeviceMacAddress: String? = null,
    @SerialName("assignedDevices")
    val assignedDeviceMacAddresses: List<String>? = null
)
