/*
 * Turns a DigitalSecurityEventsQuery into a TorreNixEventsStatsRequestApiModel. The time period,
 * event filters and protection type go through three injected mappers. macAddresses, personIds and
 * groupOfUnassignedDevices are copied straight across as deviceId, profileId and
 * groupOfUnassignedDevices.
 */
package analytics.mapping

import com.galdenix.torrenix.data.datasource.remote.model.securityevents.TorreNixEventsStatsRequestApiModel
import com.galdenix.torrenix.data.model.securityevents.TorreNixEventsTimePeriodApiModel
import securitymodel.DigitalSecurityEventsQuery

class TorreNixEventsRequestMapper(
    private val torreNixEventTimePeriodToApiMapper: TimePeriodToApiMapper,
    private val torreNixEventProtectionTypeDataToApiMapper: ProtectionTypeMapper,
    private val torreNixFilterTypeDataToApiMapper: FilterTypeDataToApiMapper
) : io.reactivex.DataToApiMapper() {

    override fun mapInternal(input: Any): Any =
        with (input as DigitalSecurityEventsQuery) {
            // Each filter type maps to a collection of strings, and flatten joins them in order,
            // so two filters yielding [a, b] and [c] send eventTypes [a, b, c]; an empty filter
            // list sends an empty list.
            TorreNixEventsStatsRequestApiModel(
                dateRange = torreNixEventTimePeriodToApiMapper.map(timePeriod) as TorreNixEventsTimePeriodApiModel,
                deviceId = macAddresses,
                profileId = personIds,
                eventTypes = eventTypes.map { torreNixFilterTypeDataToApiMapper.map(it) as Collection<String> }.flatten(),
                protectionType = torreNixEventProtectionTypeDataToApiMapper.toApiModel(protectionType),
                groupOfUnassignedDevices = groupOfUnassignedDevices
            )
        }
}
