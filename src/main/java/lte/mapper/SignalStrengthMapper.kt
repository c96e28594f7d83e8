package lte.mapper

import android.support.v4.media.b_2
import domain.SignalStrength
import remote.SignalStrengthInput

class SignalStrengthMapper :
    b_2<SignalStrengthInput, SignalStrength>() {
    override fun q(
        from: SignalStrengthInput,
    ): SignalStrength = with(from) {
        // Only null and 0–5 are accepted. Levels 4 and 5 both count as Excellent, and any other
        // value throws IllegalStateException.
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
