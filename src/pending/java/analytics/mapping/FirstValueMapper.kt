/*
 * Builds counts for today from hourly events data by taking the first element of each of its four
 * series.
 */
package analytics.mapping

import app.security.events.TodayHourlySecurityEventCounts
import domainmapper.DomainMapper
import hourly.HourlyEventsData

class FirstValueMapper :
    DomainMapper<HourlyEventsData, TodayHourlySecurityEventCounts>() {

    override fun mapInternal(
        input: HourlyEventsData,
    ): TodayHourlySecurityEventCounts {
        return TodayHourlySecurityEventCounts(
            totalHits = input.timeZoneOffsetPst[0],
            blocked = input.onlineProtectionHits[0],
            filtered = input.contentAccessHits[0],
            feature = input.deviceOfflineCount[0]
        )
    }
}
