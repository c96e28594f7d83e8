/*
 * Serializable request body for a named location freeze schedule, with its type as a plain string.
 */
package com.galdenix.wifi.data.freeze.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationFreezeScheduleRequestApiModel(
    val type: String,
    val schedules: List<FreezeScheduleApiModel.FreezeScheduleIntervalApiModel>,
    val name: String
)
