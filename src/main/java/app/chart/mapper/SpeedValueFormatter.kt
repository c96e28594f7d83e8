/*
 * Formats a speed as text: values of 1 or more lose their fraction (12.7 gives "12"), smaller ones
 * keep one half-up decimal (0.44 gives "0.4"), and 0.96 gives "1".
 */
package app.chart.mapper

import mapper.FeedbackItemMapper
import java.math.BigDecimal
import java.math.RoundingMode

class SpeedValueFormatter : FeedbackItemMapper<Float, String>() {
    override fun map(input: Float): String {
        val roundedValue = BigDecimal(input.toString()).setScale(1, RoundingMode.HALF_UP)
        return when {
            input >= 1 -> input.toLong().toString()
            roundedValue < BigDecimal(1f.toString()) -> roundedValue.toString()
            else -> roundedValue.toLong().toString()
        }
    }
}
