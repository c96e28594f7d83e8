/*
 * Writes the device argument into a Bundle under the key deviceId, and reads it back from one.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The suspicious-activity screen's argument: the device (its MAC address). */
data class SuspiciousActivityArgs(val deviceId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("deviceId", deviceId) }

    /**
     * fromBundle throws when deviceId is absent or null, so the screen never gets an args object
     * without a device.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuspiciousActivityArgs = SuspiciousActivityArgs(
            bundle.getString("deviceId") ?: throw IllegalArgumentException("Required argument \"deviceId\" is missing.")
        )
    }
}
