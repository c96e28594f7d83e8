package devicedetails

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The device details' arguments: the device's MAC; [isStandalone] when the screen is an
 * activity's only content, so that leaving it closes the activity.
 */
data class DeviceDetailsArgs(
    val deviceMac: String,
    val isStandalone: Boolean = false,
    val startedFromMain: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("deviceMac", deviceMac)
        putBoolean("isStandalone", isStandalone)
        putBoolean("startedFromMain", startedFromMain)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceDetailsArgs {
            bundle.classLoader = DeviceDetailsArgs::class.java.classLoader
            val mac = requireNotNull(bundle.getString("deviceMac")) { "Argument \"deviceMac\" is missing." }
            return DeviceDetailsArgs(mac, bundle.getBoolean("isStandalone", false), bundle.getBoolean("startedFromMain", false))
        }
    }
}
