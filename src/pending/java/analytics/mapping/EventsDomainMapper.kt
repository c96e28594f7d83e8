/*
 * Maps an events series from the data layer to the UI model. It keeps the filter and rebuilds each
 * point with the same timestamp, quantity and type.
 */
package analytics.mapping

import app.model.security.EventSeriesPointModel
import app.model.security.EventsSeriesModel
import domainmapper.DomainMapper
import eventsdata.EventsSeries

class EventsDomainMapper : DomainMapper<EventsSeries, EventsSeriesModel>() {
    override fun mapInternal(input: EventsSeries): EventsSeriesModel {
        return EventsSeriesModel(
            filter = input.filter,
            points = input.points.map {
                EventSeriesPointModel(
                    timestamp = it.timestamp,
                    quantity = it.quantity,
                    type = it.type
                )
            }
        )
    }
}
