package relativedate

import android.text.format.DateUtils
import java.util.Date

/** Turns a moment into the relative text shown beside it ("5 minutes ago"). */
class RelativeDateMapper(private val now: () -> Long = System::currentTimeMillis) {
    fun map(date: Date): String =
        DateUtils.getRelativeTimeSpanString(date.time, now(), DateUtils.MINUTE_IN_MILLIS).toString()
}
