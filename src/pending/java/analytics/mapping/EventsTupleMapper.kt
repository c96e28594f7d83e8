/*
 * Renames hourly events data into the hourly security domain model field for field.
 * timeZoneOffsetPst becomes hits, online-protection hits become blocked, content-access hits
 * become filtered, and deviceOfflineCount becomes feature.
 */
package analytics.mapping

import app.security.events.HourlySecurityEventsDomainModel
import domainmapper.DomainMapper
import hourly.HourlyEventsData

class EventsTupleMapper :
    DomainMapper<HourlyEventsData, HourlySecurityEventsDomainModel>() {

    override fun mapInternal(
        input: HourlyEventsData,
    ): HourlySecurityEventsDomainModel {
        return HourlySecurityEventsDomainModel(
            hits = input.timeZoneOffsetPst,
            blocked = input.onlineProtectionHits,
            filtered = input.contentAccessHits,
            feature = input.deviceOfflineCount
        )
    }
}
