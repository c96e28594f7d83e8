package utils

import android.content.Context
import android.text.format.DateUtils
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Times of a device's connection, as the device screens show them. */
object TimeLabelFormatter {

    /** 24-hour format setting; any other value shows a 12-hour clock. */
    const val FORMAT_24H = "24h"

    /**
     * When the device's connection last changed, in the location's [timeZone] and the user's
     * [timeFormat] (e.g. "Mar 4, 14:05"); empty when the cloud gives no time.
     */
    fun formatConnectionTime(device: DeviceUiModel, context: Context?, timeFormat: String?, timeZone: String?): String {
        val changedAt = device.connectionStateChangeAt ?: return ""
        val pattern = if (timeFormat == FORMAT_24H) "MMM d, HH:mm" else "MMM d, h:mm a"
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        timeZone?.let { format.timeZone = TimeZone.getTimeZone(it) }
        return format.format(changedAt)
    }

    /** How long ago [timeMillis] was ("5 minutes ago"); [abbreviated] shortens the units. */
    fun formatRelativeTime(timeMillis: Long, abbreviated: Boolean): String =
        DateUtils.getRelativeTimeSpanString(
            timeMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
            if (abbreviated) DateUtils.FORMAT_ABBREV_RELATIVE else 0
        ).toString()
}
