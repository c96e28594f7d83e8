package datetime

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Turns a cloud timestamp (a date and time in UTC) into epoch milliseconds.
 */
class LocalDateTimeToLongMapper {

    fun map(localDateTime: LocalDateTime): Long =
        localDateTime.toInstant(TimeZone.UTC).toEpochMilliseconds()
}
