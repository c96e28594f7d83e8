/*
 * Holds one node alert in serializable form, including whether it is snoozed.
 */
package com.galdenix.common.data.node.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The contextual timestamp needs a LocalDateTime serializer registered with the format; fields
 * with defaults may be absent from input.
 */
@Serializable
data class NodeAlertApiModel(
    val type: String,
    @Contextual
    val alertChangedAt: LocalDateTime? = null,
    val snoozed: Boolean,
    val state: String? = null,
    val snoozeUntil: String? = null
)
