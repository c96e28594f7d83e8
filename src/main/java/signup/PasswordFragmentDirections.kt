/*
 * Builds the password screen's one navigation action as an anonymous NavDirections, carrying the
 * e-mail, the password and the verify type in its bundle.
 */
package signup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdenix.residential.presentation.onboarding.verifyemail.VerifyEmailType
import com.zenlafen.plume.iguana.R

/** Where the sign-up's password screen goes on to. */
object PasswordFragmentDirections {

    /**
     * The e-mail and password go under the same "email" and "password" keys that
     * PasswordArgs.fromBundle reads, and the type goes in as a Parcelable.
     */
    fun toVerifyEmail(email: String, password: String, type: VerifyEmailType): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_password_to_verifyEmail
        override val arguments: Bundle = Bundle().apply {
            putString("email", email)
            putString("password", password)
            putParcelable("type", type)
        }
    }
}
