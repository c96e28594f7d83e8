package timeformat

import com.zenlafen.plume.iguana.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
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

    /**
     * The time [time] (epoch millis) as a label, "5 minutes ago" when
     * [relative], else its date and time in the device's locale.
     */
    @JvmStatic
    fun format(time: Long, relative: Boolean): String =
        if (relative) android.text.format.DateUtils.getRelativeTimeSpanString(time).toString()
        else DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(java.util.Date(time))

    /** At least [millis] have passed since the time [since] (epoch millis). */
    @JvmStatic
    fun hasElapsed(since: Long, millis: Long): Boolean = System.currentTimeMillis() - since >= millis

    /**
     * How long ago [time] (epoch millis) was, as "5 minutes ago"; with
     * [abbreviate] the units are shortened ("5 min. ago").
     */
    @JvmStatic
    fun formatRelative(time: Long, abbreviate: Boolean): String =
        android.text.format.DateUtils.getRelativeTimeSpanString(
            time, System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS,
            if (abbreviate) android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE else 0
        ).toString()

    /** [date] as a short date and time in [timeZone]; nothing for no date. */
    @JvmStatic
    fun format(context: android.content.Context?, date: java.util.Date?, timeZone: java.util.TimeZone): String {
        if (date == null) return ""
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault())
        format.timeZone = timeZone
        return format.format(date)
    }

    // The chart's dates and the dashboard's greeting.
    /** [date] moved by [days] (negative: earlier). */
    @JvmStatic
    fun addDays(date: Date, days: Int): Date =
        Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_YEAR, days) }.time

    /** A time (epoch millis) as a date, with the time of day when [withTime]; empty for none. */
    @JvmStatic
    fun formatDate(timestamp: Long?, withTime: Boolean): String {
        timestamp ?: return ""
        val format = if (withTime) DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        else DateFormat.getDateInstance(DateFormat.MEDIUM)
        return format.format(Date(timestamp))
    }

    /** The greeting for the hour now: morning until noon, afternoon until six, then evening. */
    @JvmStatic
    fun getGreetingRes(): Int = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
        in 0..11 -> R.string.good_morning
        in 12..17 -> R.string.good_afternoon
        else -> R.string.good_evening
    }
}
