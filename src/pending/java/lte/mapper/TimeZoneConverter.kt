/*
 * Shifts timestamps between two time zones by keeping the clock reading and swapping the zone,
 * then applies this to both ends of a UsageDuration.
 */
package lte.mapper

import datetime.DateTimeConstants
import datetime.ZoneInfo
import domain.UsageDuration
import timeutil.atTimeZone
import timeutil.toLocalDateTime

class TimeZoneConverter {
    /**
     * Start and end are converted independently with the same pair of zones.
     */
    fun convertUsageDuration(lteUsageDuration: UsageDuration, sourceTimeZone: DateTimeConstants, destinationTimeZone: DateTimeConstants): UsageDuration {
        return UsageDuration(
            start = convertTimestamp(lteUsageDuration.start, sourceTimeZone, destinationTimeZone),
            end = convertTimestamp(lteUsageDuration.end, sourceTimeZone, destinationTimeZone)
        )
    }

    // Reads the timestamp's wall-clock time as source zone time and re-reads it as destination zone wall-clock time.
    fun convertTimestamp(timestamp: Long, sourceTimeZone: DateTimeConstants, destinationTimeZone: DateTimeConstants): Long {
        // Input and output are both read as wall-clock times in the device's current zone. For
        // example, with source UTC and destination UTC+2, a local 10:00 comes back as a local
        // 12:00.
        return ZoneInfo[timestamp]
            .toLocalDateTime(DateTimeConstants.currentZone)
            .atTimeZone(sourceTimeZone)
            .toLocalDateTime(destinationTimeZone)
            .atTimeZone(DateTimeConstants.currentZone)
            .toMillis()
    }
}
