/*
 * Holds a start/end time plus optional intervals and weekdays, and can be serialized with both
 * kotlinx and Java serialization.
 */
package com.zenlafen.plume.domain.entity.device

import com.galdenix.residential.domain.core.model.DayOfWeekDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Schedule(
    var startTime: String? = null,
    var endTime: String? = null
) : java.io.Serializable {

    /**
     * These are body properties, so equals, hashCode and copy ignore them.
     */
    var times: MutableList<TimeInterval>? = null
    var daysOfWeek: MutableList<DayOfWeekDomainModel>? = null
}
