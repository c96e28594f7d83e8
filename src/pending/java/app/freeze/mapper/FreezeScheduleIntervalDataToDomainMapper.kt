/*
 * Builds a domain freeze schedule interval from its data form. The start and end strings are each
 * parsed by the injected time-string mapper, and each day value becomes a domain day through
 * DaysOfTheWeekDomainModel.fromValue.
 */
package app.freeze.mapper

import app.freeze.data.FreezeScheduleIntervalDataModel
import app.freeze.domain.FreezeScheduleIntervalDomainModel
import com.galdenix.wifi.domain.freeze.model.DaysOfTheWeekDomainModel
import domainmapper.DomainMapper

class FreezeScheduleIntervalDataToDomainMapper(
    private val scheduleTimeStringToTimeIntervalDomainMapper: ScheduleTimeStringToTimeIntervalDomainMapper
) : DomainMapper<FreezeScheduleIntervalDataModel, FreezeScheduleIntervalDomainModel>() {

    /**
     * Days are passed by position as the third constructor argument. An end of "00:00" parses to
     * hour 0 AM, and a malformed time string throws from the time mapper.
     */
    override fun mapInternal(input: FreezeScheduleIntervalDataModel): FreezeScheduleIntervalDomainModel {
        return FreezeScheduleIntervalDomainModel(
            start = scheduleTimeStringToTimeIntervalDomainMapper.map(input.startTime),
            end = scheduleTimeStringToTimeIntervalDomainMapper.map(input.endTime),
            input.days.map { DaysOfTheWeekDomainModel.fromValue(it) }
        )
    }
}
