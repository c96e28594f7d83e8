package com.galdenix.common.data.freeze.datasource.remote.model

import et0.k_2
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Encoding expiresAt requires a contextual k_2 serializer registered in the serializers module.
 */
@Serializable
data class FreezeStateRequestApiModel(
    @Contextual val expiresAt: k_2? = null,
    val includedDeviceMacs: List<String>? = null,
    val includedPersonIds: List<String>? = null,
)
