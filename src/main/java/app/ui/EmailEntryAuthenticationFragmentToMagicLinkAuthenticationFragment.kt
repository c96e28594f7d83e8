/*
 * Describes the navigation action from email entry to the magic-link screen, carrying the email
 * and whether an email-and-password option is offered.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

data class EmailEntryAuthenticationFragmentToMagicLinkAuthenticationFragment(
    val email: String,
    val hasEmailAndPasswordOption: Boolean
) : NavDirections {
    override val actionId: Int = R.id.emailEntryAuthenticationFragment_to_MagicLinkAuthenticationFragment

    @get:SuppressWarnings("unchecked")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so no two reads share one instance.
            val result = Bundle()
            result.putString("email", this.email)
            result.putBoolean("hasEmailAndPasswordOption", this.hasEmailAndPasswordOption)
            return result
        }
}
