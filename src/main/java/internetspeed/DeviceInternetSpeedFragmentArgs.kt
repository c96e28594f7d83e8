/*
 * Rebuilds the speed fragment's single nodeName argument from a Bundle, failing with
 * IllegalArgumentException if it cannot be read.
 */
package internetspeed

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic
import ui.click.BundleKeyChecker

data class DeviceInternetSpeedFragmentArgs(
    val nodeName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceInternetSpeedFragmentArgs {
            if (!BundleKeyChecker.containsBundleKey(
                    bundle,
                    "bundle",
                    DeviceInternetSpeedFragmentArgs::class.java,
                    "nodeName"
                )
            ) {
                throw IllegalArgumentException("Required argument \"nodeName\" is missing and does not have an android:defaultValue")
            }
            // A key that passes the check but holds null or a non-string value makes getString
            // return null, so this throws instead of building the args.
            val nodeName = bundle.getString("nodeName")
                ?: throw IllegalArgumentException("Argument \"nodeName\" is marked as non-null but was passed a null value.")

            return DeviceInternetSpeedFragmentArgs(nodeName)
        }
    }
}
