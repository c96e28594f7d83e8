/*
 * Reads the assign-to-room screen's navigation argument out of a Bundle into a data class whose
 * macAddress defaults to an empty string.
 */
package dorviren.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import ui.click.BundleKeyChecker

data class AssignDorviRenToRoomFragmentArgs(
    val macAddress: String = ""
) : NavArgs {
    companion object {
        /** Parses NavArgs from bundle. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignDorviRenToRoomFragmentArgs {
            // A missing key yields the empty default, but a key that is present with a null value
            // is rejected with IllegalArgumentException.
            val macAddress = if (BundleKeyChecker.containsBundleKey(
                    bundle,
                    "bundle",
                    AssignDorviRenToRoomFragmentArgs::class.java,
                    "macAddress"
                )
            ) {
                bundle.getString("macAddress")
                    ?: throw IllegalArgumentException("Argument \"macAddress\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return AssignDorviRenToRoomFragmentArgs(macAddress = macAddress)
        }
    }
}
