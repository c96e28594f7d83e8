package datetime

import kotlinx.datetime.TimeZone

/** The time zone that points in time are read in, by its id (e.g. "Europe/Berlin"). */
class DateTimeConstants(val timeZone: TimeZone) {

    companion object {
        fun of(timeZoneId: String) = DateTimeConstants(TimeZone.of(timeZoneId))
    }
}
