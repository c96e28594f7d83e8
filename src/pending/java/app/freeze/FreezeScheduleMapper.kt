/*
 * Converts a freeze schedule data model into one of four domain schedule types. It first maps
 * every interval through the injected interval mapper, then picks the schedule type from the mode.
 */
package app.freeze

import app.freeze.domain.FreezeScheduleIntervalDomainModel
import app.freeze.mapper.FreezeScheduleIntervalDataToDomainMapper
import domainmapper.DomainMapper
import freezeschedule.FreezeScheduleCustom
import freezeschedule.FreezeScheduleNone
import freezeschedule.FreezeScheduleRecurring
import freezeschedule.FreezeScheduleSingle
import freezescheduledata.FreezeScheduleDataModel

class FreezeScheduleMapper(
    private val freezeScheduleIntervalDomainMapper: FreezeScheduleIntervalDataToDomainMapper
) : DomainMapper<Any, Any>() {

    /**
     * Any input that is not a FreezeScheduleDataModel throws ClassCastException at the cast below.
     */
    override fun mapInternal(input: Any): Any {
        input as FreezeScheduleDataModel
        val intervals = ArrayList<FreezeScheduleIntervalDomainModel>()
        // Intervals are mapped for every mode, even mode 0, whose result discards them.
        for (item in input.intervals) {
            val mapped = freezeScheduleIntervalDomainMapper.toDomain(item)
            // The interval mapper must return FreezeScheduleIntervalDomainModel, or this cast
            // throws.
            intervals.add(mapped as FreezeScheduleIntervalDomainModel)
        }
        // Schedule mode is matched by its position in the data-layer enum.
        return when (input.mode.ordinal) {
            // This mode carries no intervals.
            0 -> FreezeScheduleNone
            1 -> FreezeScheduleSingle(intervals = intervals)
            2 -> FreezeScheduleRecurring(intervals = intervals)
            3 -> FreezeScheduleCustom(intervals = intervals)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
