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
}
