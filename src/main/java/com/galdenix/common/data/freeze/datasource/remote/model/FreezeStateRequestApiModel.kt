package com.galdenix.common.data.freeze.datasource.remote.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Encoding expiresAt requires a contextual LocalDateTime serializer registered in the serializers module.
 */
@Serializable
data class FreezeStateRequestApiModel(
    @Contextual val expiresAt: LocalDateTime? = null,
    val includedDeviceMacs: List<String>? = null,
    val includedPersonIds: List<String>? = null,
)
