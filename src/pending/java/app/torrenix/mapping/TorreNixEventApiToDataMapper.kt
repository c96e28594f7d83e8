/*
 * Converts a raw event API model into digital security event data, mapping the event type through
 * an injected mapper and converting the timestamp to a long.
 */
package app.torrenix.mapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.torrenix.data.datasource.remote.model.TorreNixEventApiModel
import datetime.LocalDateTimeToLongMapper
import eventdata.DigitalSecurityEventData

internal class TorreNixEventApiToDataMapper(
    private val torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper,
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper
) : ApiToDataMapper<TorreNixEventApiModel, DigitalSecurityEventData>() {
    override fun mapInternal(input: TorreNixEventApiModel): DigitalSecurityEventData {
        // Id, host address type and direction pass through as they are, and a null description
        // becomes an empty string.
        return DigitalSecurityEventData(
            id = input.id,
            hostAddressType = input.hostAddressType,
            direction = input.direction,
            eventType = torreNixEventTypeApiToDataMapper.toData(input.eventType),
            description = input.description.orEmpty(),
            timestamp = input.timestamp?.let {
                // This runs only when the API timestamp is present, so a missing timestamp stays
                // null in the data model.
                localDateTimeToLongMapper.map(it)
            }
        )
    }
}
