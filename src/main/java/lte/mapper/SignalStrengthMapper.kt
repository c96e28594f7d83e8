/*
 * Converts a nullable numeric signal level into one of the SignalStrength buckets.
 */
package lte.mapper

import android.support.v4.media.ApiToDataMapper
import domain.SignalStrength
import remote.SignalStrengthInput

class SignalStrengthMapper :
    ApiToDataMapper<SignalStrengthInput, SignalStrength>() {
    override fun mapInternal(
        from: SignalStrengthInput,
    ): SignalStrength = with(from) {
        // Levels 4 and 5 both give Excellent, and null gives Unknown. A negative level, or one
        // above 5, throws IllegalStateException through error().
        when {
            level == null -> SignalStrength.Unknown
            level == 0 -> SignalStrength.None
            level == 1 -> SignalStrength.Weak
            level == 2 -> SignalStrength.Fair
            level == 3 -> SignalStrength.Good
            level == 4 || level == 5 -> SignalStrength.Excellent
            else -> error("Unknown signal strength")
        }
    }
}
