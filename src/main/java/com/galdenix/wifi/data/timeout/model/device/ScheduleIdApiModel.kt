/*
 * Serializable wrapper for a schedule's string id; the generated serializer writes it as one `id`
 * property.
 */
package com.galdenix.wifi.data.timeout.model.device

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleIdApiModel(
    val id: String
)
