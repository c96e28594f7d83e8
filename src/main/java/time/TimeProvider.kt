package time

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

/** Tells the current time, so that code that depends on it can be given another clock. */
open class TimeProvider {

    open fun now(): LocalDateTime = LocalDateTime.now()

    /** The current time in seconds since the epoch. */
    fun currentTimeSeconds(): Int = (System.currentTimeMillis() / 1000).toInt()

    /** Whole minutes from now until the coming midnight on the phone's clock. */
    fun minutesUntilEndOfDay(): Int {
        val now = now()
        val endOfDay = LocalDate.from(now).plusDays(1).atStartOfDay()
        return Duration.between(now, endOfDay).toMinutes().toInt()
    }
}
