/*
 * Turns a time intervals data model into its domain form, mapping each interval through the
 * injected mapper and copying the settings mode.
 */
package timeout.mapper

import domainmapper.DomainMapper
import intervalmapper.TimeIntervalDataToDomainMapper
import timeoutdata.TimeIntervalsDataModel
import timeoutdomain.TimeIntervalDomainModel
import timeoutdomain.TimeIntervalsDomainModel

class TimeIntervalsMapper(private val timeIntervalDataToDomainMapper: TimeIntervalDataToDomainMapper) : DomainMapper<Any, Any>() {

    override fun mapInternal(input: Any): Any {
        input as TimeIntervalsDataModel
        return TimeIntervalsDomainModel(
            timeIntervals = input.timeIntervals.map { timeIntervalDataToDomainMapper.map(it) as TimeIntervalDomainModel },
            timeSettingsMode = input.timeSettingsMode
        )
    }
}
