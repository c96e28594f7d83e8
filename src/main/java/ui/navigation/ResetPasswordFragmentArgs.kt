/*
 * Rebuilds reset-password screen arguments from a Bundle; the "email" key must exist, though its
 * value may be null.
 */
package ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResetPasswordFragmentArgs(
    val email: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
            bundle.classLoader = ResetPasswordFragmentArgs::class.java.classLoader
            // An absent key throws; a key that is present but holds null yields a null email.
            val __email: String? = if (bundle.containsKey("email")) {
                bundle.getString("email")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return ResetPasswordFragmentArgs(__email)
        }
    }
}
