package app.torrenix.mapping

import analytics.mapping.ProtectionCategoryTypeMapper
import android.support.v4.media.b_2
import eventdata.HourlyEvent
import queryrequest.SecurityEventQueryRequest

internal class SecurityEventQueryDomainMapper(
    private val stringToTorreNixFilterTypeDataModelMapper: ProtectionCategoryTypeMapper
) : b_2<SecurityEventQueryRequest, HourlyEvent>() {
    override fun q(input: SecurityEventQueryRequest): HourlyEvent {
        // A null display date becomes an empty string. The filter type comes from the duration in
        // milliseconds, not from a type field.
        return HourlyEvent(
            event = input.event,
            filterType = stringToTorreNixFilterTypeDataModelMapper.v(input.durationMilliseconds),
            count = input.count,
            displayDate = input.displayDate.orEmpty()
        )
    }
}
