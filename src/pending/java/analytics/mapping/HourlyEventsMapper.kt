package analytics.mapping

import android.support.v4.media.b_2
import eventsapi.HourlyEventsResponse
import hourly.HourlyEventsData

class HourlyEventsMapper(
    private val onlineProtectionHourlyEventsApiToDataMapper: OnlineProtectionHourlyMapper,
    private val contentAccessHourlyEventsApiToDataMapper: ContentAccessHourlyMapper
) :
    b_2<HourlyEventsResponse, HourlyEventsData>() {
    /**
     * The two hit grids are summed per day and hour by the injected mappers. The other two series
     * pass through unchanged.
     */
    override fun q(input: HourlyEventsResponse): HourlyEventsData {
        return HourlyEventsData(
            timeZoneOffsetPst = input.timeZoneOffsetPst,
            onlineProtectionHits = onlineProtectionHourlyEventsApiToDataMapper.v(input),
            contentAccessHits = contentAccessHourlyEventsApiToDataMapper.v(input),
            deviceOfflineCount = input.deviceOfflineCount
        )
    }
}
