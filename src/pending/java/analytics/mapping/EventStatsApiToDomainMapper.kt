/*
 * Converts an EventStatsApi into EventStats that holds two views of the same events: a flat list
 * across all days, and one EventsRequest per day with events merged per hour. Every event goes
 * through the injected SecurityEventQueryDomainMapper and is cast to HourlyEvent. Each day's
 * dateTime becomes milliseconds through the LocalDateTimeToLongMapper.
 */
package analytics.mapping

import app.torrenix.mapping.SecurityEventQueryDomainMapper
import datetime.LocalDateTimeToLongMapper
import securityapi.EventStatsApi
import securitydata.HourlyEvent
import securitymodel.EventStats
import securitymodel.EventsRequest

class EventStatsApiToDomainMapper(
    private val datetimeToMillisecondMapper: LocalDateTimeToLongMapper,
    private val torreNixEventStatsDetailsApiToDataMapper: SecurityEventQueryDomainMapper
) : android.support.v4.media.ApiToDataMapper() {

    override fun mapInternal(input: Any): EventStats {
        val eventstats = input as EventStatsApi
        // The flat list keeps every raw event, so two events in the same hour stay separate here,
        // unlike in days.
        val events =
            eventstats.days
                .flatMap { day -> day.events }
                .map { event -> torreNixEventStatsDetailsApiToDataMapper.toData(event) as HourlyEvent }

        val days =
            eventstats.days.map { day ->
                val timestamp = datetimeToMillisecondMapper.toMillis(day.dateTime)
                // Events of the same hour are merged into one by summing their counts.
                val eventsPerHour = day.events.groupBy { event -> event.hour }
                // groupBy keeps hours in the order first seen, and reduce never meets an empty
                // group because each group has at least one event. For example, two events at hour
                // 3 with counts 2 and 5 become one event with count 7 that keeps the first event's
                // other fields.
                EventsRequest(
                    timestamp = timestamp,
                    events = eventsPerHour.map { (_, eventsListForHour) ->
                        eventsListForHour.reduce { eventPerHour, eventToFold ->
                            eventPerHour.copy(count = eventPerHour.count + eventToFold.count)
                        }
                    }.map { event -> torreNixEventStatsDetailsApiToDataMapper.toData(event) as HourlyEvent }
                )
            }

        return EventStats(
            events = events,
            days = days
        )
    }
}
