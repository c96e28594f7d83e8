/*
 * Sign-in screen that passes user actions to a SignInPresenter and carries out the navigation,
 * dialogs and error display that the presenter requests through SignInView. The email field is
 * validated when it loses focus, and a passing address is reported with onEmailEntered. The Next
 * button and the keyboard's Done action both call presenter.signIn, and the presenter reads the
 * fields back through emailInput and passwordInput. Each of the two dialogs subscribes to
 * BlurredDialogFragment results through its own CompositeDisposable, which is disposed when that
 * dialog reports DialogDismissed. Views are looked up through requireView on every access, so they
 * can only be touched while the fragment has a view.
 */
package com.zenlafen.plume.presentation.onboarding.signin

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isNotEmpty
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.galdenix.residential.presentation.onboarding.verifyemail.VerifyEmailType
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.view.EmailEditText
import com.zenlafen.plume.presentation.view.PasswordEditText
import input.InputField
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import login.BaseFragment
import login.SignInPresenter
import login.SignInView
import navigation.SignInDirections
import activityutils.setupToolbar
import utils.ContextUtils

class SignInFragment :
    BaseFragment(),
    SignInView {

    /**
     * Assigned from outside this class; because it is lateinit, reading it before assignment
     * (through providePresenter, a click or a dialog result) throws.
     */
    lateinit var presenter: SignInPresenter

    /**
     * Built on the first onCreateAnimator call and reused for every later transition of this
     * fragment instance.
     */
    var animator: EntanglementAnimator? = null

    override val layout: Int = R.layout.fragment_sign_in

    override fun providePresenter(): SignInPresenter = presenter

    //region SignInView Implementation

    override fun navigateToNetwork(ssid: String, hasPassword: Boolean) {
        // Both the SSID and the password flag are passed as arguments of the network destination.
        navigate(SignInDirections.actionToNetwork(ssid, hasPassword))
    }

    override fun navigateToHome() {
        navigate(SignInDirections.actionToHome(false))
        // The Home event is tracked after navigation has been requested.
        analytics().trackEvent("Home", "Home")
    }

    override fun navigateToSetup() {
        navigate(SignInDirections.actionToSetup())
    }

    override fun navigateToOnboarding() {
        navigate(SignInDirections.actionToOnboarding())
    }

    override fun showEmailNotVerifiedDialog() {
        val dialogFragment =
            BlurredDialogFragment.newInstance(
                getString(R.string.email_not_verified_warning_title),
                getString(R.string.email_not_verified_warning_description),
                getString(R.string.resend_verification),
                getString(R.string.dismiss)
            )
        // Each dialog gets a new CompositeDisposable that holds its result subscription; dispose()
        // inside this with block refers to it, so the subscription lasts until the dialog reports
        // DialogDismissed.
        with(CompositeDisposable()) {
            add(
                dialogFragment.results().subscribe { res ->
                    if (res == BlurredDialogFragment.DialogResult.PositiveClicked) {
                        dialogFragment.dismiss()
                        // The email is read once, so the resend request and the navigation
                        // argument use the same text.
                        val email = emailEditText.string
                        presenter.resendVerificationEmail(email)
                        val action = SignInDirections.actionToVerifyEmail(
                            email,
                            passwordEditText.string,
                            VerifyEmailType.SIGN_UP
                        )
                        navigate(action)
                    } else if (res == BlurredDialogFragment.DialogResult.DialogDismissed) {
                        dispose()
                    }
                }
            )
        }
        // The subscription is made before show, so results that arrive once the dialog is visible
        // are observed.
        dialogFragment.show(childFragmentManager, "emailNotVerifiedDialog")
    }

    override fun navigateToRegistration() {
        navigate(SignInDirections.actionToRegistration())
    }

    override fun navigateToDeviceRegistration() {
        navigate(SignInDirections.actionToDeviceRegistration())
    }

    override fun showErrorToast(@StringRes errorMessageId: Int) {
        Toast.makeText(context, errorMessageId, Toast.LENGTH_LONG).show()
    }

    override fun showEmailError(@StringRes errorMessageId: Int) {
        // The message id is resolved to a string and shown as the email field's error.
        emailEditText.error = getString(errorMessageId)
    }

    override fun navigateToAccountSetup() {
        navigate(SignInDirections.actionToAccountSetup())
    }

    /**
     * The presenter reads and validates the fields through these InputField views instead of
     * receiving raw strings.
     */
    override fun emailInput(): InputField = emailEditText

    override fun passwordInput(): InputField = passwordEditText

    override fun setNextEnabled(valid: Boolean) {
        // Driven by the presenter's validation result, so Next can only be clicked while the
        // presenter marks the input as valid.
        nextButton.isEnabled = valid
    }

    override fun showIncorrectPasswordDialog() {
        val dialogFragment = BlurredDialogFragment.newInstance(
            getString(R.string.incorrect_password),
            getString(R.string.incorrect_password_dialog_message),
            getString(R.string.try_again),
            getString(R.string.reset)
        )
        // Same pattern as the unverified-email dialog: the subscription is disposed only on
        // DialogDismissed.
        with(CompositeDisposable()) {
            add(
                dialogFragment.results().subscribe { result ->
                    when (result) {
                        // "Try again" only clears the password text; this branch does not call
                        // dismiss.
                        BlurredDialogFragment.DialogResult.PositiveClicked -> {
                            Logger.e("Password incorrect, try again")
                            passwordEditText.editText.text.clear()
                        }
                        // "Reset" closes the dialog and then runs the forgot-password flow, which
                        // prefills the current email.
                        BlurredDialogFragment.DialogResult.NegativeClicked -> {
                            Logger.e("Yes resetting password.")
                            dialogFragment.dismiss()
                            onForgotPassword()
                        }
                        BlurredDialogFragment.DialogResult.DialogDismissed -> {
                            dispose()
                        }
                        else -> {
                        }
                    }
                }
            )
        }
        dialogFragment.show(childFragmentManager, "incorrectPasswordDialog")
    }

    //endregion

    // region View Functions

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        if (animator == null) {
            // The duration resource and the ids of the views that take part in the enter and exit
            // transition are fixed when the animator is created.
            animator = EntanglementAnimator().setup(
                resources.getInteger(R.integer.anim_normal_duration),
                R.id.toolbar,
                R.id.email_image_view,
                R.id.email_edit_text,
                R.id.password_image_view,
                R.id.password_edit_text,
                R.id.forgot_password_textView,
                R.id.next_button
            )
        }
        // requireView throws if this runs while the fragment has no view.
        return animator!!.createAnimator(nextAnim, requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An "email" argument prefills the field with surrounding whitespace trimmed; a missing
        // argument bundle or key leaves the field unchanged.
        arguments?.let { args ->
            val email = args.getString("email")
            if (email != null) emailEditText.setText(email.trim())
        }

        // On Done, sign-in starts only when both fields are non-empty, but Done is consumed either
        // way; every other action returns false so default handling still runs.
        passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            var consumed = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!emailEditText.isEmpty() && !passwordEditText.isEmpty()) {
                    onNextClick()
                }
                consumed = true
            }
            consumed
        }

        (activity as? AppCompatActivity)?.setupToolbar(
            toolbar,
            true,
            R.drawable.ic_icon_back,
            R.color.text_primary
        )

        // The button and the Done action share onNextClick, so both lead to the same
        // presenter.signIn call.
        nextButton.setOnClickListener { onNextClick() }
        forgotPasswordTextView.setOnClickListener { onForgotPassword() }
        analytics().trackEvent("OnBoarding", "Onboarding - Sign In")
        // Validation runs on focus loss instead of on every keystroke.
        setupEmailFocus()
    }

    private fun setupEmailFocus() {
        emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateEmail()
            }
        }
    }
    // endregion

    // region private
    private fun onForgotPassword() {
        // The keyboard is hidden for the focused view only when that view is an EditText;
        // otherwise null is passed.
        ContextUtils.hideKeyboard(
            context,
            activity?.currentFocus as? EditText
        )
        // Any email error is cleared before leaving the screen.
        emailEditText.error = null
        // The raw email text is passed, which may be empty or not yet valid.
        navigate(
            SignInDirections.actionToForgotPassword(
                emailEditText.getText().toString()
            )
        )
    }

    private fun onNextClick() {
        presenter.signIn()
    }

    private fun validateEmail() {
        // validate() runs first so the field updates its own error state; the presenter hears
        // about the text only when both checks that follow pass.
        emailEditText.validate()
        if (emailEditText.isNotEmpty() && emailEditText.isValid()) {
            presenter.onEmailEntered(emailEditText.getText().toString())
        }
    }
    // endregion

    // region Views

    private val emailEditText: EmailEditText
        get() = requireView().findViewById(R.id.email_edit_text)

    /**
     * Each of these getters calls findViewById on every read, so repeated reads in one method
     * search the tree again; any read before onViewCreated or after the view is destroyed throws
     * from requireView.
     */
    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.toolbar)

    private val passwordEditText: PasswordEditText
        get() = requireView().findViewById(R.id.password_edit_text)

    private val forgotPasswordTextView: TextView
        get() = requireView().findViewById(R.id.forgot_password_textView)

    private val nextButton: View
        get() = requireView().findViewById(R.id.next_button)

    // endregion
}
