/*
 * Carries the sign-in screen's arguments and rebuilds them from a Bundle, defaulting a missing
 * email to an empty string and a missing password to null.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import ui.click.BundleKeyChecker

data class SignInFragmentArgs
    (
    val email: String = "",
    val password: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInFragmentArgs {

            // A present email key holding null throws rather than defaulting, because email is
            // non-null.
            val email =
                if (BundleKeyChecker.containsBundleKey(
                        bundle,
                        "bundle",
                        SignInFragmentArgs::class.java,
                        "email"
                    )
                ) {
                    bundle.getString("email")
                        ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            // A present password key holding null simply yields null.
            val password = if (bundle.containsKey("password")) {
                bundle.getString("password")
            } else {
                null
            }
            return SignInFragmentArgs(email, password)
        }
    }
}
