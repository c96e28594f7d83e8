/*
 * Carries the time-out sheet's three arguments through a navigation Bundle: toBundle writes them
 * under their field names and fromBundle reads them back, requiring the source screen and
 * defaulting both flags to false.
 */
package timeoutargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The time-out sheet's arguments: the screen it was opened from ("PersonDetails" or
 * "DeviceDetails"), whether a time-out runs now, and whether it may be extended.
 */
data class TimeoutActionSheetArgs(
    val sourceScreen: String,
    val isCurrent: Boolean = false,
    val isAllowed: Boolean = false
) : NavArgs {

    /**
     * These keys must match the ones fromBundle reads; both flags are always written, so a round
     * trip keeps their values.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("sourceScreen", sourceScreen)
        putBoolean("isCurrent", isCurrent)
        putBoolean("isAllowed", isAllowed)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimeoutActionSheetArgs {
            bundle.classLoader = TimeoutActionSheetArgs::class.java.classLoader
            // Only sourceScreen has no default: a missing key and a key holding null both end in
            // IllegalArgumentException, with different messages.
            if (!bundle.containsKey("sourceScreen")) {
                throw IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue")
            }
            val sourceScreen = bundle.getString("sourceScreen")
                ?: throw IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.")
            return TimeoutActionSheetArgs(
                sourceScreen,
                bundle.getBoolean("isCurrent", false),
                bundle.getBoolean("isAllowed", false)
            )
        }
    }
}
