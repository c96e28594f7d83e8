/*
 * Serializable request body for a person's primary device; both fields are non-null and have no
 * defaults, so both are required.
 */
package com.galdenix.common.data.person.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UpdatePrimaryDeviceRequestApiModel(
    @SerialName("id")
    val personId: String,
    @SerialName("primaryDevice")
    val primaryDeviceMacAddress: String
)
