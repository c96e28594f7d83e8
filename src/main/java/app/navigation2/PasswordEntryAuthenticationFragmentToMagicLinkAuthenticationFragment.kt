/*
 * Describes the navigation action from password entry to the magic-link screen; each read of
 * arguments builds a new Bundle holding the email and hasEmailAndPasswordOption, which defaults to
 * true and is exposed only through that Bundle.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

public data class PasswordEntryAuthenticationFragmentToMagicLinkAuthenticationFragment(
    public val email: String,
    private val hasEmailAndPasswordOption: Boolean = true
) : NavDirections {
    public override val actionId: Int =
            R.id.passwordEntryAuthenticationFragment_to_MagicLinkAuthenticationFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", this.email)
            result.putBoolean("hasEmailAndPasswordOption", this.hasEmailAndPasswordOption)
            return result
        }
}
