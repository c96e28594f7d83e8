package signup

import androidx.annotation.StringRes

/** What the sign-up's password presenter shows on its screen. */
interface PasswordView {
    /** Greets the user by [name], with [message] under it. */
    fun showGreeting(name: String?, message: String)

    fun showSignUpError(message: String)

    /** The account is made: its e-mail is to be verified. */
    fun navigateToVerifyEmail(email: String, password: String)

    fun showError(@StringRes errorMessage: Int)
}
