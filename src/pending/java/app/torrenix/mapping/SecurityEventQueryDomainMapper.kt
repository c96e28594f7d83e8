/*
 * Turns a security event query request into an hourly event. The event and count pass through, and
 * the filter type is derived from the request's durationMilliseconds by the injected category
 * mapper.
 */
package app.torrenix.mapping

import analytics.mapping.ProtectionCategoryTypeMapper
import android.support.v4.media.ApiToDataMapper
import eventdata.HourlyEvent
import queryrequest.SecurityEventQueryRequest

internal class SecurityEventQueryDomainMapper(
    private val stringToTorreNixFilterTypeDataModelMapper: ProtectionCategoryTypeMapper
) : ApiToDataMapper<SecurityEventQueryRequest, HourlyEvent>() {
    override fun mapInternal(input: SecurityEventQueryRequest): HourlyEvent {
        // A null display date becomes an empty string.
        return HourlyEvent(
            event = input.event,
            filterType = stringToTorreNixFilterTypeDataModelMapper.toData(input.durationMilliseconds),
            count = input.count,
            displayDate = input.displayDate.orEmpty()
        )
    }
}
