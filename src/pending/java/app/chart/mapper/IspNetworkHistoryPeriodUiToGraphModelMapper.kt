/*
 * Picks the graph model for a usage period, passing on the time zone from MapperInput. Only the
 * day model uses the 24-hour flag.
 */
package app.chart.mapper

import java.util.TimeZone
import graph.GraphModel
import usage.UsagePeriod

class IspNetworkHistoryPeriodUiToGraphModelMapper {

    fun toGraphModel(input: MapperInput): GraphModel {
        return when (input.usagePeriod) {
            UsagePeriod.DayPeriod -> GraphModel.DayGraphModel(
                is24hFormat = input.is24hFormat, timeZone = input.timeZone
            )

            // The week model gets firstDayOfWeekCalendar fixed at 1, whatever the input holds.
            UsagePeriod.WeekPeriod -> GraphModel.WeekGraphModel(
                timeZone = input.timeZone, firstDayOfWeekCalendar = 1
            )

            // The month model gets a fixed 0L second argument and six dates, whatever the input
            // holds.
            UsagePeriod.MonthPeriod -> GraphModel.MonthGraphModel(
                timeZone = input.timeZone, 0L, numberOfDates = 6
            )
        }
    }

    data class MapperInput(
        val usagePeriod: UsagePeriod, val is24hFormat: Boolean, val timeZone: TimeZone
    )
}
