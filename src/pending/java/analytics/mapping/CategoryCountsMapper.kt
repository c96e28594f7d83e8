/*
 * Totals security events by category into an EventCounts snapshot. It walks every event in the
 * request, adds each event's count to the matching category total, and converts the request
 * timestamp with the date provider using the default date-time format.
 */
package analytics.mapping

import dateprovider.DateProvider
import datetime.DateTimeConstants
import domainmapper.DomainMapper
import eventcounts.EventCounts
import eventsrequest.DigitalSecurityEventItem
import eventsrequest.EventsRequest

class CategoryCountsMapper(private val dateProvider: DateProvider) :
    DomainMapper<EventsRequest, EventCounts>() {

    override fun mapInternal(input: EventsRequest): EventCounts {
        var malware = 0
        var onlineThreats = 0
        var adult = 0
        var privacyThreats = 0
        var appCategories = 0

        // Counts are summed, not replaced, so repeated categories add up. For example, First with
        // 2, First with 3 and Sixth with 5 give malware 5 and every other total 0. An empty event
        // list gives all zeros.
        input.events.forEach {
            when (it.category) {
                DigitalSecurityEventItem.EventCategoryFirst -> malware += it.count
                DigitalSecurityEventItem.EventCategorySecond -> onlineThreats += it.count
                DigitalSecurityEventItem.EventCategoryThird -> adult += it.count
                DigitalSecurityEventItem.EventCategoryFourth -> privacyThreats += it.count
                DigitalSecurityEventItem.EventCategoryFifth -> appCategories += it.count
                // Sixth-category events are deliberately ignored and are not counted in any total.
                DigitalSecurityEventItem.EventCategorySixth -> Unit
            }
        }

        return EventCounts(
            timestamp = dateProvider.toDateTime(input.timestamp, DateTimeConstants.DEFAULT),
            malware = malware,
            onlineThreats = onlineThreats,
            adult = adult,
            privacyThreats = privacyThreats,
            appCategories = appCategories,
        )
    }
}
