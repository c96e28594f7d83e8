/*
 * Serializable request body that carries only the expiry time, as a string.
 */
package com.galdenix.common.data.timeout.model.device

import kotlinx.serialization.Serializable

@Serializable
data class DeviceTimeoutRequestApiModel(
    val expiresAt: String
)
