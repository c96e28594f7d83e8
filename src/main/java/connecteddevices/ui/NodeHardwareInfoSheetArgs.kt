/*
 * Rebuilds navigation arguments from a Bundle and requires a non-null nodeId string.
 */
package connecteddevices.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import ui.click.BundleKeyChecker

data class NodeHardwareInfoSheetArgs(
    val nodeId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NodeHardwareInfoSheetArgs {
            // The presence check runs before the read so that a missing key and a key holding null
            // fail with different messages.
            if (!BundleKeyChecker.containsBundleKey(bundle, "bundle", NodeHardwareInfoSheetArgs::class.java, "nodeId")) {
                throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
            } else {
                // The key is known to exist here, so a null from getString means a null value was
                // stored under it.
                val nodeId = bundle.getString("nodeId") ?: throw IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.")
                return NodeHardwareInfoSheetArgs(nodeId)
            }
        }
    }
}
