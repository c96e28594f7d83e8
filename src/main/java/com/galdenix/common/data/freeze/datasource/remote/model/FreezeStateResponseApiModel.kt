package com.galdenix.common.data.freeze.datasource.remote.model

import et0.k_2
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire key is "enable" and has no default, so responses without it fail to decode.
 */
@Serializable
data class FreezeStateResponseApiModel(
    @Contextual val expiresAt: k_2? = null,
    @SerialName(
        value = "enable"
    ) val isAllDevicesFrozen: Boolean,
    val includedDeviceMacs: List<String>? = null,
    val includedPersonIds: List<String>? = null,
)
