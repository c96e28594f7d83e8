/*
 * Describes the navigation action from sign-in to passwordless email verification, passing the
 * non-null email as the "email" argument.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

data class SignInToVerifyEmailPasswordlessLoginAction
    (
    val email: String
) : NavDirections {

    // Unlike the reset action, actionId is stored once at construction rather than read through a
    // getter.
    override val actionId: Int = R.id.signInFragment_to_verifyEmailPasswordlessLogin

    override val arguments: Bundle
        get() {
            val result = Bundle()

            result.putString("email", email)
            return result
        }

    // The string form carries the navigation graph's action name.
    override fun toString(): String = "SignInFragmentToVerifyEmailPasswordlessLogin(email=$email)"
}
