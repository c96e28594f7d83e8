/*
 * Holds an optional guest visit count and the start time of those visits.
 */
package com.galdenix.common.data.wifizone.model.guestzone

import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class GuestVisitsApiModel(
    val visitCount: Int? = null,
    @Contextual val startTime: Instant? = null
)
