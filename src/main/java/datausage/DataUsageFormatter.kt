package datausage

import android.content.res.Resources
import androidx.annotation.StringRes
import com.zenlafen.plume.iguana.R
import java.text.NumberFormat
import jp.FeedbackItemMapper
import kotlin.math.round

/**
 * Formats data usage values.
 */
class DataUsageFormatter(
    val resources: Resources
) : FeedbackItemMapper<DataUsageFormatter.Input, String>() {

    /**
     * Formats provided data usage value based on the input given. This can return in megabytes, gigabytes, etc.
     *
     * @param input that contains value in bytes.
     * @return formatted data usage with appropriate unit.
     */
    override fun map(input: Input): String {
        // Zero is reported in megabytes rather than bytes, so an empty value reads in the same
        // unit as small totals.
        val bytes = input.bytes
        return when {
            bytes == 0L -> {
                formatMegabytes(0.0).let { if (input.isOutputLowerCase) it.lowercase() else it }
            }
            // Anything under 1024 bytes, negative values included, is shown in whole bytes.
            bytes < 1024L -> {
                resources.getString(R.string.data_usage_bytes_placeholder, bytes.toDouble().toInt())
                    .let { if (input.isOutputLowerCase) it.lowercase() else it }
            }
            else -> {
                // Integer division truncates, so 1536 bytes counts as 1 kilobyte.
                val kiloBytes = bytes / 1024
                val megaBytes = bytes / 1024.0 / 1024.0
                val gigaBytes = bytes / 1024.0 / 1024.0 / 1024.0
                val teraBytes = bytes / 1024.0 / 1024.0 / 1024.0 / 1024.0

                // Branches run from largest unit down, and each compares the next smaller unit to
                // the threshold. With the default 1024, 2^40 bytes gives gigaBytes = 1024, so it
                // is shown as 1 terabyte.
                when {
                    gigaBytes >= input.conversionThreshold -> formatWithUnit(
                        R.string.data_usage_tera_bytes_placeholder,
                        teraBytes
                    )
                    megaBytes >= input.conversionThreshold -> formatWithUnit(
                        R.string.data_usage_giga_bytes_placeholder,
                        gigaBytes
                    )
                    // Megabytes are truncated, not rounded, so 1.9 MB is shown as 1.
                    kiloBytes >= input.conversionThreshold -> formatMegabytes(megaBytes)
                    else -> resources.getString(
                        R.string.data_usage_kilo_bytes_placeholder,
                        kiloBytes.toInt()
                    )
                }.let { if (input.isOutputLowerCase) it.lowercase() else it }
            }
        }
    }

    /**
     * Rounds to 0, 1 or 2 decimals so that about three significant digits remain. For example,
     * 123.4 gives 123, 45.67 gives 45.7, and 3.14159 gives 3.14.
     */
    fun formatWithUnit(@StringRes unit: Int, value: Double): String {
        // Fewer decimal places the more digits there are before the decimal point
        val numDecimalPlaces = if (value / 100 >= 1.0) {
            0
        } else if (value / 10 >= 1.0) {
            1
        } else {
            2
        }

        // The multiplier is 10 raised to numDecimalPlaces: 1, 10 or 100.
        var multiplier = 1.0
        for (i in 0 until numDecimalPlaces) multiplier *= 10
        val doubleValue = round(value * multiplier) / multiplier
        val parsedAsLong = doubleValue.toLong()
        // A whole number prints without decimals, so 5.0 becomes "5". Below 1 the quotient is
        // Infinity or NaN, so NumberFormat is used instead.
        val toString = if (doubleValue / parsedAsLong == 1.0) {
            doubleValue.toInt().toString()
        } else {
            // This uses the default locale's separators and grouping.
            NumberFormat.getNumberInstance().format(doubleValue)
        }

        val finalString = resources.getString(unit, toString)
        return finalString
    }

    fun formatMegabytes(megaBytes: Double): String = resources.getString(
        R.string.data_usage_mega_bytes_placeholder,
        megaBytes.toInt()
    )

    /**
     * Input for data usage formatter.
     *
     * @param bytes to format.
     * @param isOutputLowerCase Whether the formatted output is lower-cased.
     * @param conversionThreshold The minimum number needed to convert to a higher measure.
     */
    data class Input(
        val bytes: Long,
        val isOutputLowerCase: Boolean = false,
        val conversionThreshold: Double = 1024.0
    ) {
        // The label reads "MapperInput" in place of the data class's default "Input".
        override fun toString(): String =
            "MapperInput(bytes=$bytes, isOutputLowerCase=$isOutputLowerCase, conversionThreshold=$conversionThreshold)"
    }
}
