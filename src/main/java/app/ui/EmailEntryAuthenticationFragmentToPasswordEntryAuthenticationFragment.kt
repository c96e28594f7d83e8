/*
 * Describes the navigation action from email entry to the password screen, carrying the email and
 * whether a magic-link option is offered.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

data class EmailEntryAuthenticationFragmentToPasswordEntryAuthenticationFragment(
    val email: String,
    val hasMagicLinkOption: Boolean
) : NavDirections {
    override val actionId: Int =
        R.id.emailEntryAuthenticationFragment_to_PasswordEntryAuthenticationFragment

    @get:SuppressWarnings("unchecked")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, and each value is stored under its property's
            // name.
            val result = Bundle()
            result.putString("email", this.email)
            result.putBoolean("hasMagicLinkOption", this.hasMagicLinkOption)
            return result
        }
}
