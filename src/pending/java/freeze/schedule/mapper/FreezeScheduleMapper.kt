/*
 * Turns a freeze title, an id and a collection of presentation time intervals into a
 * FreezeScheduleDomainModel. Each interval's start and end strings are converted through the
 * injected ScheduleTimeStringMapper, and its day values are looked up with
 * DaysOfTheWeekDomainModel.fromValue. The resulting interval list and the title are wrapped in
 * FreezeScheduleDetails under the freeze id.
 */
package freeze.schedule.mapper

import com.galdenix.wifi.domain.freeze.model.DaysOfTheWeekDomainModel
import freezedomain.FreezeScheduleDetails
import com.galdenix.wifi.domain.freeze.model.FreezeScheduleDomainModel
import freezepresentation.FreezeTimeIntervalPresentationModel
import mapper.DomainMapper
import com.galdenix.wifi.domain.freeze.model.FreezeScheduleIntervalDomainModel
import app.freeze.domain.TimeIntervalDomainModel
import scheduletime.ScheduleTimeStringMapper

class FreezeScheduleMapper(
    private val scheduleTimeStringToTimeIntervalDomainMapper: ScheduleTimeStringMapper
) : DomainMapper<FreezeScheduleMapper.MapperInput, FreezeScheduleDomainModel>() {

   override fun map(input: MapperInput): FreezeScheduleDomainModel {
       // Intervals keep the iteration order of the input collection, and an empty collection
       // yields a schedule with no intervals.
       val timeIntervals = input
            .timeIntervals.asIterable()
            .map { timeInterval ->
                val startTime = scheduleTimeStringToTimeIntervalDomainMapper.convert(timeInterval.startTime)
                val endTime = scheduleTimeStringToTimeIntervalDomainMapper.convert(timeInterval.endTime)
                val days = timeInterval
                    .days
                    .days
                    .map { daysOfTheWeekUi ->
                        DaysOfTheWeekDomainModel.fromValue(daysOfTheWeekUi.value)
                    }
                // The casts throw ClassCastException if the converter returns anything other than
                // a TimeIntervalDomainModel, so the whole map call fails rather than skipping that
                // interval.
                FreezeScheduleIntervalDomainModel(
                    startTime = startTime as TimeIntervalDomainModel,
                    endTime = endTime as TimeIntervalDomainModel,
                    days = days
                )
            }
       return FreezeScheduleDomainModel(
           input.freezeId,
           FreezeScheduleDetails(timeIntervals, input.freezeTitle)
       )
    }

    data class MapperInput(
        val freezeTitle: String,
        val freezeId: String,
        val timeIntervals: Collection<FreezeTimeIntervalPresentationModel>
    )
}
