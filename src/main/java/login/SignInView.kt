/*
 * What a sign-in screen offers its presenter: navigation targets, dialogs, messages given as
 * string resources, the two inputs it reads and the next button's state.
 */
package login

import androidx.annotation.StringRes
import input.InputField

/** The e-mail sign-in's screen, as its presenter sees it. */
interface SignInView {
    fun navigateToNetwork(ssid: String, hasPassword: Boolean)
    fun navigateToHome()
    fun navigateToSetup()
    fun navigateToOnboarding()
    fun showEmailNotVerifiedDialog()
    fun navigateToRegistration()
    fun navigateToDeviceRegistration()
    fun showErrorToast(@StringRes errorMessageId: Int)
    fun showEmailError(@StringRes errorMessageId: Int)
    fun navigateToAccountSetup()
    fun emailInput(): InputField
    fun passwordInput(): InputField
    fun setNextEnabled(valid: Boolean)
    fun showIncorrectPasswordDialog()
}
