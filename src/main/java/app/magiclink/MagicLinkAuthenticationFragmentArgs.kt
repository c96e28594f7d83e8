/*
 * Rebuilds the magic-link screen's navigation arguments from a Bundle. The email is required and
 * must be non-null, while the password-option flag falls back to false when its key is absent.
 */
package app.magiclink

import android.os.Bundle
import androidx.navigation.NavArgs
import ui.click.BundleKeyChecker

data class MagicLinkAuthenticationFragmentArgs(
    val email: String,
    val hasEmailAndPasswordOption: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MagicLinkAuthenticationFragmentArgs {
            // A missing key and a key holding null fail with different messages, and the null case
            // is caught by the getString check below.
            if (!BundleKeyChecker.containsBundleKey(bundle, "bundle", MagicLinkAuthenticationFragmentArgs::class.java, "email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }

            val email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")

            // When the key is absent, the flag becomes false without reading the bundle.
            val hasEmailAndPasswordOption = if (bundle.containsKey("hasEmailAndPasswordOption")) bundle.getBoolean("hasEmailAndPasswordOption") else false

            return MagicLinkAuthenticationFragmentArgs(
                email = email,
                hasEmailAndPasswordOption = hasEmailAndPasswordOption,
            )
        }
    }
}
