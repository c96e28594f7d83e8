/*
 * Rebuilds the action sheet's navigation arguments from a Bundle: a required person_id string and
 * an optional navigate_away flag. IllegalArgumentException is thrown when BundleKeyChecker rejects
 * person_id or when its string is null.
 */
package eltavik

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic
import ui.click.BundleKeyChecker

data class EltaVikActionSheetArgs(
    val personId: String, val navigateAway: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EltaVikActionSheetArgs {
            if (!BundleKeyChecker.containsBundleKey(
                    bundle, "bundle", EltaVikActionSheetArgs::class.java, "person_id"
                )
            ) {
                throw IllegalArgumentException(
                    "Required argument \"person_id\" is missing and does not have an android:defaultValue"
                )
            }
            val personId = bundle.getString("person_id") ?: throw IllegalArgumentException(
                "Argument \"person_id\" is marked as non-null but was passed a null value."
            )
            val navigateAway =
                if (bundle.containsKey("navigate_away")) bundle.getBoolean("navigate_away") else true
            return EltaVikActionSheetArgs(
                personId, navigateAway
            )
        }
    }
}
