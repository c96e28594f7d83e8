/*
 * Holds the optional email argument of the email entry screen and rebuilds it from a navigation
 * Bundle.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailEntryAuthenticationFragmentArgs(
    val email: String? = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailEntryAuthenticationFragmentArgs {
            bundle.classLoader = EmailEntryAuthenticationFragmentArgs::class.java.classLoader
            // If the key is present but its value is null, the result is null; if the key is
            // missing, the result is the empty default.
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = ""
            }
            return EmailEntryAuthenticationFragmentArgs(__email)
        }
    }
}
