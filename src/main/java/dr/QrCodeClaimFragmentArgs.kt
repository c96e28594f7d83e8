package dr

import android.os.Bundle
import androidx.navigation.NavArgs

/** The QR claim screen's argument: whether scanning is allowed (the graph's `isScanningAllowed`). */
data class QrCodeClaimFragmentArgs(val isScanningAllowed: Boolean) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrCodeClaimFragmentArgs {
            require(bundle.containsKey("isScanningAllowed")) { "Required argument \"isScanningAllowed\" is missing" }
            return QrCodeClaimFragmentArgs(bundle.getBoolean("isScanningAllowed"))
        }
    }
}
