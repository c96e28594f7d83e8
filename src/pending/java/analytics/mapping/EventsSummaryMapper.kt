/*
 * Maps an events series API response to the data-layer series. It copies the filter and each
 * point's timestamp, quantity and type unchanged.
 */
package analytics.mapping

import android.support.v4.media.ApiToDataMapper
import eventsapi.EventsSeriesResponse
import eventsdata.EventSeriesPoint
import eventsdata.EventsSeries

class EventsSummaryMapper : ApiToDataMapper<EventsSeriesResponse, EventsSeries>() {
    override fun mapInternal(input: EventsSeriesResponse): EventsSeries {
        return EventsSeries(
            filter = input.filter,
            points = input.points.map {
                EventSeriesPoint(
                    timestamp = it.timestamp,
                    quantity = it.quantity,
                    type = it.type
                )
            }
        )
    }
}
