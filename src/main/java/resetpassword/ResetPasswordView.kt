package resetpassword

import androidx.annotation.StringRes
import com.zenlafen.plume.presentation.view.EmailEditText

/** What the reset-password presenter shows on its screen. */
interface ResetPasswordView {
    fun getEmailInputView(): EmailEditText

    fun showEmailError(@StringRes message: Int)

    /** The cloud has sent the reset link to [email]. */
    fun showResetConfirmation(email: String)

    fun setSendButtonEnabled(enabled: Boolean)

    fun showError(@StringRes message: Int)
}
