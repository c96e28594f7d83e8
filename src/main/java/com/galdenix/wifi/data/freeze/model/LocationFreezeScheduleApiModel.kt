/*
 * Serializable freeze schedule with start and end time strings and day numbers.
 */
package com.galdenix.wifi.data.freeze.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationFreezeScheduleApiModel(
    val startTime: String,
    val endTime: String,
    val daysOfWeek: Collection<Int>,
)
