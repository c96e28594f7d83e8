/*
 * Lifts digital security event data into the domain event. Host address type and event type go
 * through injected mappers, and toTimestamp turns the stored long timestamp into a domain
 * timestamp. It takes the same data type that the API-to-data event mapper produces.
 */
package app.torrenix.mapping

import analytics.mapping.HostAddressTypeDataToDomainMapper
import analytics.mapping.SecurityEventTypeToDomainMapper
import conversion.toTimestamp
import domainevent.DigitalSecurityEvent
import domainmapper.DomainMapper
import eventdata.DigitalSecurityEventData

class TorreNixEventDataToDomainMapper(
    private val hostAddressTypeDataToDomainMapper: HostAddressTypeDataToDomainMapper,
    private val securityEventTypeToDomainMapper: SecurityEventTypeToDomainMapper
) : DomainMapper<DigitalSecurityEventData, DigitalSecurityEvent>() {
    override fun mapInternal(input: DigitalSecurityEventData): DigitalSecurityEvent {
        return DigitalSecurityEvent(
            id = input.id,
            hostAddressType = hostAddressTypeDataToDomainMapper.map(input.hostAddressType),
            eventType = securityEventTypeToDomainMapper.map(input.eventType),
            description = input.description,
            timestamp = input.timestamp.toTimestamp()
        )
    }
}
