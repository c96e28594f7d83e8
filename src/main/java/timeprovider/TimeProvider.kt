package timeprovider

import datetime.ZoneInfo
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone

/** Tells the current time, so that code that depends on it can be given another clock. */
open class TimeProvider {

    /** Now, to be read in the zone [timeZoneId] (which must be a known zone id). */
    open fun currentTime(timeZoneId: String): ZoneInfo {
        TimeZone.of(timeZoneId)
        return ZoneInfo(Clock.System.now())
    }
}
