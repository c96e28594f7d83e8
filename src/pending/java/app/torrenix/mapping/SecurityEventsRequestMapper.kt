/*
 * Builds the API request for fetching security events from the app's request data. The time
 * period, filter items and protection type go through injected mappers, while device IDs, search
 * text, host addresses and the include-all flag pass through under their API names.
 */
package app.torrenix.mapping

import analytics.mapping.FilterTypeToApiMapper
import analytics.mapping.ProtectionTypeMapper
import analytics.mapping.TimePeriodToApiMapper
import apirequest.SecurityEventApiRequest
import eventdata.SecurityEventRequestData
import io.reactivex.DataToApiMapper

internal class SecurityEventsRequestMapper(
    private val torreNixEventTimePeriodToApiMapper: TimePeriodToApiMapper,
    private val torreNixEventProtectionTypeDataToApiMapper: ProtectionTypeMapper,
    private val torreNixFilterTypeDataToApiMapper: FilterTypeToApiMapper
) : DataToApiMapper<SecurityEventRequestData, SecurityEventApiRequest>() {
    override fun mapInternal(input: SecurityEventRequestData): SecurityEventApiRequest {
        // Each filter item maps to a list of API types and the lists are flattened. Items giving
        // [A] and [B, C] produce [A, B, C], and no items give an empty list.
        return SecurityEventApiRequest(
            timePeriod = torreNixEventTimePeriodToApiMapper.map(input.timePeriod),
            type = input.items.map { torreNixFilterTypeDataToApiMapper.map(it) }.flatten(),
            deviceIds = input.deviceIds,
            textForSearch = input.searchText,
            hostNames = input.hostAddresses,
            protectionType = torreNixEventProtectionTypeDataToApiMapper.toApiModel(input.protectionType),
            isThreatCanvasEntity = input.includeAll
        )
    }
}
