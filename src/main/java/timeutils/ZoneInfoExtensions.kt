package timeutils

import datetime.DateTimeConstants
import datetime.ZoneInfo
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime as toZonedLocalDateTime

/** The wall-clock date and time of this point in the zone. */
fun ZoneInfo.toLocalDateTime(dateTimeConstants: DateTimeConstants): LocalDateTime =
    instant.toZonedLocalDateTime(dateTimeConstants.timeZone)

/** The point in time at which the zone's clock shows this date and time. */
fun LocalDateTime.toZoneInfo(dateTimeConstants: DateTimeConstants): ZoneInfo =
    ZoneInfo(toInstant(dateTimeConstants.timeZone))
