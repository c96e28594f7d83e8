@file:JvmName("FreezeSummaryFormatter")

package formatting

import android.content.Context
import com.zenlafen.plume.domain.entity.device.Freeze
import com.zenlafen.plume.iguana.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A timed freeze as "Frozen until 9:30 PM" in the user's clock ([timeFormat]), with
 * the date when [includeDate]; empty when the freeze has no end the app can read.
 */
fun Freeze.autoExpireDescription(context: Context, includeDate: Boolean, timeFormat: String?, locale: Locale?): String {
    val expiresAt = autoExpire?.expiresAt ?: return ""
    val end = runCatching {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(expiresAt)
    }.getOrNull() ?: return ""
    val time = if (timeFormat == utils.TimeLabelFormatter.FORMAT_24H) "HH:mm" else "h:mm a"
    val pattern = if (includeDate) "MMM d, $time" else time
    return context.getString(R.string.freeze_until, SimpleDateFormat(pattern, locale ?: Locale.getDefault()).format(end))
}
