/*
 * Builds hourly events data from the API response. It copies the time-zone offset and the
 * device-offline count directly, and delegates the online-protection and content-access hit grids
 * to their injected mappers.
 */
package analytics.mapping

import android.support.v4.media.ApiToDataMapper
import eventsapi.HourlyEventsResponse
import hourly.HourlyEventsData

class HourlyEventsMapper(
    private val onlineProtectionHourlyEventsApiToDataMapper: OnlineProtectionHourlyMapper,
    private val contentAccessHourlyEventsApiToDataMapper: ContentAccessHourlyMapper
) :
    ApiToDataMapper<HourlyEventsResponse, HourlyEventsData>() {
    override fun mapInternal(input: HourlyEventsResponse): HourlyEventsData {
        // Both hit mappers receive the whole response, not a single field, because each one reads
        // and combines the series it needs. Any indexing failure inside them is raised from this
        // call.
        return HourlyEventsData(
            timeZoneOffsetPst = input.timeZoneOffsetPst,
            onlineProtectionHits = onlineProtectionHourlyEventsApiToDataMapper.toData(input),
            contentAccessHits = contentAccessHourlyEventsApiToDataMapper.toData(input),
            deviceOfflineCount = input.deviceOfflineCount
        )
    }
}
