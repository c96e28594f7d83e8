package timeformat

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formats for the time labels that the app shows and stamps.
 */
object TimeLabelFormatter {

    /**
     * A new format for the pattern in the device's locale and time zone; each call gets its own
     * instance, as SimpleDateFormat is not thread safe.
     */
    @JvmStatic
    fun getFormatFromPattern(pattern: String): DateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    /** Part A (topology): at least [millis] have passed since the time [since] (epoch millis). */
    @JvmStatic
    fun hasElapsed(since: Long, millis: Long): Boolean = System.currentTimeMillis() - since >= millis

    /**
     * Part D2 (nodedetails): how long ago [time] (epoch millis) was, as "5 minutes ago"; with
     * [abbreviate] the units are shortened ("5 min. ago").
     */
    @JvmStatic
    fun formatRelative(time: Long, abbreviate: Boolean): String =
        android.text.format.DateUtils.getRelativeTimeSpanString(
            time, System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS,
            if (abbreviate) android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE else 0
        ).toString()
}
