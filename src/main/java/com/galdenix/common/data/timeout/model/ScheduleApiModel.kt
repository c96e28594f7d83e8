/*
 * Serializable schedule of time intervals and weekday integers.
 */
package com.galdenix.common.data.timeout.model

import kotlinx.serialization.Serializable

/**
 * Both lists default to null when absent from the payload.
 */
@Serializable
data class ScheduleApiModel(
    var times: List<TimeIntervalApiModel>? = null,
    var daysOfWeek: List<Int>? = null,
)
