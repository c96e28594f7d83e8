/*
 * Holds a freeze schedule as it is decoded from JSON. The id stays a raw JSON element, the type
 * stays a plain string, and createdAt can only be decoded if the Json instance registers a
 * contextual LocalDateTime serializer.
 */
package com.galdenix.wifi.data.freeze.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement as b_2

@Serializable
data class FreezeScheduleApiModel (
    val id: b_2,
    val name: String,
    val type: String,
    var schedules: List<FreezeScheduleIntervalApiModel>?,
    @Contextual
    val createdAt: LocalDateTime
) {
    /**
     * Every interval field is nullable, so an entry with missing times or days still decodes.
     */
    @Serializable
    data class FreezeScheduleIntervalApiModel (
        var startTime: String?,
        var endTime: String?,
        var daysOfWeek: List<Int>?
    )
}
