/*
 * Serializable request body that carries only the new nickname for a device.
 */
package com.galdenix.common.data.device.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceRenameRequestApiModel(
    val nickname: String
)
