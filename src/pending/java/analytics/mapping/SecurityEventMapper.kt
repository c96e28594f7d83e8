/*
 * Maps a security event response to entity data. It copies the id, source, target, timestamp and
 * details, and converts only the event type, through the injected type mapper.
 */
package analytics.mapping

import app.data.serialization.BaseMapperDecoder
import com.zenlafen.plume.data.model.entity.SecurityEventData
import securityevents.SecurityEventResponse

class SecurityEventMapper(
    private val securityEventTypeToDataMapper: SecurityEventTypeMapper
) : BaseMapperDecoder<SecurityEventResponse, SecurityEventData>() {
    override fun mapValue(input: SecurityEventResponse): SecurityEventData {
        // The arguments are positional: id, source, target, timestamp, converted type, details.
        return SecurityEventData(
            input.id,
            input.source,
            input.target,
            input.timestamp,
            securityEventTypeToDataMapper.toData(input.eventType),
            input.details
        )
    }
}
