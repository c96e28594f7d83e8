package util

import android.content.Context
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import session.AccountSession

/** Moments ahead of now, counted in the location's time zone, and how the screens show them. */
object DateHelper {

    /** The last moment (23:59:59.999) of today in the zone [timeZoneId]. */
    @JvmStatic
    fun getEndOfDay(timeZoneId: String): Date = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId)).apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.time

    @JvmStatic
    fun getOneHourFromNow(timeZoneId: String): Date = hoursFromNow(timeZoneId, 1)

    @JvmStatic
    fun getThreeHoursFromNow(timeZoneId: String): Date = hoursFromNow(timeZoneId, 3)

    private fun hoursFromNow(timeZoneId: String, hours: Int): Date =
        Calendar.getInstance(TimeZone.getTimeZone(timeZoneId)).apply { add(Calendar.HOUR_OF_DAY, hours) }.time

    /** Date and time in the location's time zone, with the hours as the phone shows them (12 or 24). */
    @JvmStatic
    fun getDateTimeFormat(appPrefs: AccountSession, context: Context): DateFormat {
        val pattern = if (android.text.format.DateFormat.is24HourFormat(context)) "MMM d, HH:mm" else "MMM d, h:mm a"
        return SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone(appPrefs.timeZoneId) }
    }
}
