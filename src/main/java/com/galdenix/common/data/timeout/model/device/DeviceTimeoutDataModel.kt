/*
 * Serializable device entry holding a MAC, an image URL and a selection flag.
 */
package com.galdenix.common.data.timeout.model.device

import kotlinx.serialization.Serializable

@Serializable
data class DeviceTimeoutDataModel(
    val macAddress: String,
    val imageUrl: String,
    val isSelected: Boolean
)
