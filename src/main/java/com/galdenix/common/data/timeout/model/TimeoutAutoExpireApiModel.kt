/*
 * Serializable auto-expiry setting made of an id, an enabled flag and an optional expiry time; the
 * contextual expiresAt needs a LocalDateTime serializer registered in the serializers module.
 */
package com.galdenix.common.data.timeout.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class TimeoutAutoExpireApiModel(
    val id: String,
    val enable: Boolean,
    @Contextual
    val expiresAt: LocalDateTime? = null
)
