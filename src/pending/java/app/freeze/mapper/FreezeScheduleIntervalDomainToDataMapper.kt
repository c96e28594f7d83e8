/*
 * Converts a domain freeze schedule interval into its data form, the reverse of the data-to-domain
 * interval mapper. The start and end times are rendered by the injected
 * ScheduleTimeIntervalToStringMapper, and each day is reduced to its value.
 */
package app.freeze.mapper

import app.data.serialization.BaseMapperDecoder
import app.freeze.data.FreezeScheduleIntervalDataModel
import app.freeze.domain.FreezeScheduleIntervalDomainModel

class FreezeScheduleIntervalDomainToDataMapper(
    private val scheduleTimeIntervalToStringMapper: ScheduleTimeIntervalToStringMapper
) : BaseMapperDecoder<FreezeScheduleIntervalDomainModel, FreezeScheduleIntervalDataModel>() {

    /**
     * Round trip example: "13:45" parses to hour 1 PM, minute 45, and the string mapper renders
     * that back as "13:45".
     */
    override fun mapValue(input: FreezeScheduleIntervalDomainModel): FreezeScheduleIntervalDataModel {
        return FreezeScheduleIntervalDataModel(
            startTime = scheduleTimeIntervalToStringMapper.toData(input.start),
            endTime = scheduleTimeIntervalToStringMapper.toData(input.end),
            days = input.days.map { it.value }
        )
    }
}
