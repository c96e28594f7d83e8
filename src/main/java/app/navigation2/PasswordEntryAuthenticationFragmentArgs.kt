/*
 * Rebuilds the password-entry screen's typed arguments from a Bundle: email is required and must
 * be non-null, while hasMagicLinkOption falls back to false when its key is absent, matching the
 * constructor default.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PasswordEntryAuthenticationFragmentArgs(
    public val email: String,
    public val hasMagicLinkOption: Boolean = false
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PasswordEntryAuthenticationFragmentArgs {
            // The bundle's class loader is set to this class's own loader before any value is read
            // from it.
            bundle.setClassLoader(PasswordEntryAuthenticationFragmentArgs::class.java.classLoader)
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                // A key that is present but holds null is rejected just like a missing key, so the
                // constructor never receives a null email.
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __hasMagicLinkOption : Boolean
            if (bundle.containsKey("hasMagicLinkOption")) {
                __hasMagicLinkOption = bundle.getBoolean("hasMagicLinkOption")
            } else {
                __hasMagicLinkOption = false
            }
            return PasswordEntryAuthenticationFragmentArgs(__email, __hasMagicLinkOption)
        }
    }
}
