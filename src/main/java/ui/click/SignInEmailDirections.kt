/*
 * Navigation action from the email step to the password step of sign-in, carrying the entered
 * email as its only argument; two instances are equal exactly when their emails match, and the
 * hash follows the email alone.
 */
package ui.click

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

public class SignInEmailDirections(
    public val email: String
) : NavDirections {
    override public val actionId: Int =
        R.id.signInEnterEmailFragment_to_signInEnterPasswordFragment

    override public val arguments: Bundle
        get() {
            // A new Bundle is built on every read, with the email stored under the key "email".
            val result = Bundle()
            result.putString("email", this.email)
            return result
        }

    override fun toString(): String =
            "SignInEnterEmailFragmentToSignInEnterPasswordFragment(email=$email)"

    override public operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is SignInEmailDirections) return false

        return this.email == other.email
    }

    override public fun hashCode(): Int {
        var result = email.hashCode()
        return result
    }
}
