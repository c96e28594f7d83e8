/*
 * Describes the navigation action from sign-in to password reset, packing the nullable email into
 * the action's argument Bundle under the key "email".
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

data class SignInToResetPasswordAction
    (
    val email: String?
) : NavDirections {

    override val arguments: Bundle
        get() {
            // Each read of arguments builds a fresh Bundle, so two reads never return the same
            // instance.
            val result = Bundle()

            result.putString("email", email)
            return result
        }

    override val actionId: Int
        get() = R.id.signInFragment_to_resetPasswordFragment

    // The string form carries the navigation graph's action name.
    override fun toString(): String = "SignInFragmentToResetPasswordFragment(email=$email)"
}
