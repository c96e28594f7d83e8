package datetime

import kotlin.time.Duration
import kotlinx.datetime.Instant

/** A point in time, read in a zone through [DateTimeConstants]. */
data class ZoneInfo(val instant: Instant) : Comparable<ZoneInfo> {

    operator fun plus(duration: Duration): ZoneInfo = ZoneInfo(instant + duration)

    override fun compareTo(other: ZoneInfo): Int = instant.compareTo(other.instant)

    fun toEpochMillis(): Long = instant.toEpochMilliseconds()

    companion object {
        /** Later than any other point. */
        val MAX = ZoneInfo(Instant.DISTANT_FUTURE)
    }
}
