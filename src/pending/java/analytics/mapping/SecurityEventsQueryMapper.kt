/*
 * Assembles a TorreNixEventsQuery from the domain query input. The time period, each filter and
 * the protection type go through their injected mappers, while person ids, device ids and
 * isEnabled are copied unchanged.
 */
package analytics.mapping

import app.data.serialization.BaseMapperDecoder
import app.torrenix.mapping.ProtectionFilterTypeMapper
import securitydomain.DigitalSecurityEventsQueryInput
import securityquery.TorreNixEventsQuery

class SecurityEventsQueryMapper(
    val torreNixFilterTypeToDataMapper: SecurityEventFilterTypeMapper,
    val torreNixEventsProtectionTypeToDataMapper: ProtectionFilterTypeMapper,
    val torreNixEventTimePeriodToDataMapper: TimePeriodToDataMapper
): BaseMapperDecoder<DigitalSecurityEventsQueryInput, TorreNixEventsQuery>() {

    override fun mapValue(input: DigitalSecurityEventsQueryInput): TorreNixEventsQuery {
        val timePeriod = torreNixEventTimePeriodToDataMapper.toData(input.timePeriod)
        val personIds = input.personIds
        val deviceIds = input.deviceIds
        // Filters are converted one by one in their given order, keeping duplicates, so an empty
        // filter list yields an empty filterTypes list.
        val filterTypes = input.filters.map { torreNixFilterTypeToDataMapper.toData(it) }
        val protectionType = torreNixEventsProtectionTypeToDataMapper.toData(input.protectionType)

        return TorreNixEventsQuery(
            timePeriod = timePeriod,
            personIds = personIds,
            deviceIds = deviceIds,
            filterTypes = filterTypes,
            protectionType = protectionType,
            isEnabled = input.isEnabled
        )
    }
}
