/*
 * Reads the app time settings screen's navigation arguments from a Bundle, where only userId is
 * required and every other key falls back to an empty string, false or zero.
 */
package qi0

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the app time settings: the person, the app, and whether app time is on. */
data class AppTimeSettingsArgs(
    val userId: String,
    val personName: String,
    val appId: String,
    val appName: String,
    val isEnabled: Boolean,
    val limit: Int,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppTimeSettingsArgs {
            // Sets the bundle's class loader to this class's before any value is read.
            bundle.classLoader = AppTimeSettingsArgs::class.java.classLoader
            // A missing userId throws IllegalArgumentException; a bundle with only userId gives
            // empty names and appId, isEnabled false and limit 0.
            return AppTimeSettingsArgs(
                userId = requireNotNull(bundle.getString("userId")) { "Argument \"userId\" is missing" },
                personName = bundle.getString("personName") ?: "",
                appId = bundle.getString("appId") ?: "",
                appName = bundle.getString("appName") ?: "",
                isEnabled = bundle.getBoolean("isEnabled", false),
                limit = bundle.getInt("limit", 0),
            )
        }
    }
}
