/*
 * Describes the navigation from the magic-link screen to password entry. Each read of arguments
 * builds a fresh Bundle holding the email and a fixed magic-link flag.
 */
package app.magiclink

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

data class MagicLinkToPasswordEntryDirections(
    val email: String,
) : NavDirections {
    /**
     * Not a constructor parameter, so the generated equals ignores it, although hashCode below
     * includes it.
     */
    val hasMagicLinkOption: Boolean = true

    override val actionId: Int = R.id.magicLinkAuthenticationFragment_to_PasswordEntryAuthenticationFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()

            result.putString("email", email)

            result.putBoolean("hasMagicLinkOption", hasMagicLinkOption)

            return result
        }

    override fun toString(): String =
        "MagicLinkAuthenticationFragmentToPasswordEntryAuthenticationFragment(email=$email, hasMagicLinkOption=$hasMagicLinkOption)"

    /**
     * The flag is always true, so this works out to email.hashCode() * 31 + 1.
     */
    override fun hashCode(): Int = email.hashCode() * 31 + (if (hasMagicLinkOption) 1 else 0)
}
