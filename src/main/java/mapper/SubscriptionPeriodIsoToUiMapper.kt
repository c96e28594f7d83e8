package mapper

import android.content.Context
import com.zenlafen.plume.iguana.R

/** Turns the store's ISO 8601 subscription period (P1M, P1Y, P3M...) into the text shown by a price. */
class SubscriptionPeriodIsoToUiMapper(private val context: Context) {

    fun map(isoPeriod: String): String {
        val match = Regex("P(\\d+)([DWMY])").matchEntire(isoPeriod) ?: return isoPeriod
        val count = match.groupValues[1].toInt()
        val unit = when (match.groupValues[2]) {
            "D" -> R.plurals.subscription_period_days
            "W" -> R.plurals.subscription_period_weeks
            "M" -> R.plurals.subscription_period_months
            else -> R.plurals.subscription_period_years
        }
        return context.resources.getQuantityString(unit, count, count)
    }
}
