/*
 * Holds a freeze schedule in a form with a string id and a typed freeze type.
 */
package com.galdenix.wifi.data.freeze.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual

/**
 * Schedules cannot be null here, so a missing list must become an empty collection.
 */
data class FreezeScheduleDataModel(
    val id: String,
    val name: String,
    val type: LocationFreezeTypeDataModel,
    var schedules: Collection<FreezeScheduleIntervalDataModel>,
    @Contextual
    val createdAt: LocalDateTime
)
