package fk0

import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import io.reactivex.Observable
import zl0.InputField

/** What the name-and-e-mail presenter reads from and shows on its screen. */
interface NameEmailView {
    fun getFullNameInput(): InputField

    fun getEmailInput(): InputField

    fun getNextClicks(): Observable<Any>

    /** Next was chosen (button or keyboard): the screen hands the typed name and e-mail on. */
    fun onNextClicked()

    fun showEmailError(@StringRes errorStringRes: Int)

    /** An account already uses [email]. */
    fun showEmailInUse(email: String)

    fun showApiError(@StringRes message: Int)

    fun setNextEnabled(enabled: Boolean)

    fun navigate(directions: NavDirections)
}
