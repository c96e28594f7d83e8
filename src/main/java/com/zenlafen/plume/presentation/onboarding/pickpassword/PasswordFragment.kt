/*
 * Collects the password during onboarding sign-up, checks it on the client and passes it to the
 * presenter, which answers through the view callbacks below. onViewCreated hands the navigation
 * arguments to the presenter and routes both the keyboard Done action and the Next button into
 * submitPassword. onResume starts the presenter and subscribes to text changes to toggle the Next
 * button, and onPause drops that subscription. submitPassword disables Next while sign-up runs,
 * and either showSignUpError or navigateToVerifyEmail turns it back on.
 */
package com.zenlafen.plume.presentation.onboarding.pickpassword

import android.animation.Animator
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.galdenix.residential.presentation.onboarding.verifyemail.VerifyEmailType
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.widget.PasswordStrengthEditText
import signup.BaseMvpFragment
import signup.PasswordArgs
import signup.PasswordFragmentDirections
import signup.PasswordPresenter
import signup.PasswordView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import utils.ContextUtils
import utils.NameHelper
import dialogs.DialogButton
import dialogs.InfoDialog

class PasswordFragment : BaseMvpFragment(), PasswordView {

    override fun getLayout() = R.layout.fragment_password

    override lateinit var presenter: PasswordPresenter

    private val disposables = CompositeDisposable()
    private val args by navArgs<PasswordArgs>()
    private var animator: EntanglementAnimator? = null

    /**
     * The animator is built once, with the normal duration and the header, field and button ids,
     * then reused for every transition of this fragment.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        if (animator == null) {
            animator = EntanglementAnimator()
                .configure(resources.getInteger(R.integer.anim_normal_duration), R.id.header,
                    R.id.passwordEditText, R.id.nextButton)
        }
        return animator!!.createAnimator(nextAnim, requireView())
    }

    /**
     * Only emptiness matters here: null or "" disables Next and "a" enables it. Password rules are
     * checked later in submitPassword.
     */
    private fun updateNextButton(password: String?) {
        nextButton.isEnabled = !password.isNullOrEmpty()
    }

    /**
     * Only IME_ACTION_DONE submits and returns true to consume the action. Any other action
     * returns false, so the editor's default handling still runs.
     */
    private fun handleEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitPassword()
            true
        } else false
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the text subscription but leaves the container usable, so onResume can
        // add a fresh one. Without it, each resume would stack another subscription.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
        // The subscription is made in onResume and dropped in onPause, so the button only tracks
        // text while the fragment is resumed. observeOn keeps updateNextButton on the main thread.
        disposables.add(
            passwordEditText.textChangedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { password -> updateNextButton(password) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.setArguments(args.email, args.password)
        passwordEditText.passwordEditText.setMinimumCharRequirement(0)
        passwordEditText.passwordEditText.setOnEditorActionListener { v, actionId, event ->
            handleEditorAction(v, actionId, event)
        }

        nextButton.setOnClickListener { handleNextClick(it) }

        analytics().track("OnBoarding", "Password")
    }

    override fun showGreeting(name: String?, message: String) {
        headerTextView.text = getString(R.string.signup_greeting, NameHelper.displayName(name))
        subHeaderTextView.text = message
    }

    private fun handleNextClick(view: View) {
        submitPassword()
    }

    private fun submitPassword() {
        analytics().track("OnBoarding", "Onboarding - Confirm Sign Up")
        // A non-null result is the validation error. It is shown on the field and the method
        // stops, so the presenter only receives passwords that pass client checks.
        val verificationError = passwordEditText.passwordEditText.runClientSideValidation()
        if (verificationError != null) {
            passwordEditText.passwordEditText.setInvalid(verificationError)
            return
        }
        // Disabled to block repeat submissions until the presenter answers through showSignUpError
        // or navigateToVerifyEmail.
        nextButton.isEnabled = false
        ContextUtils.hideKeyboard(context, passwordEditText.passwordEditText)
        val password = passwordEditText.passwordEditText.getText()
        presenter.signUp(password.toString())
    }

    override fun showSignUpError(message: String) {
        nextButton.isEnabled = true
        val title = getString(R.string.password_could_not_sign_up)
        // The dialog's only button just closes it, and the user can edit the password and press
        // the re-enabled Next again.
        val button = DialogButton(getString(R.string.ok), NoOpCallback)
        InfoDialog.Builder(title, message, button)
            .show(childFragmentManager, "PASSWORD_INFO_DIALOG_TAG")
    }

    override fun navigateToVerifyEmail(email: String, password: String) {
        nextButton.isEnabled = true
        // Next is re-enabled first, so it works if the user comes back to this screen.
        navigate(PasswordFragmentDirections.toVerifyEmail(email, password, VerifyEmailType.SIGN_UP))
    }

    override fun showError(errorMessage: Int) { /* no-op */
    }

    /**
     * Each getter runs findViewById on requireView every time, so these only work between view
     * creation and view destruction.
     */
    private val headerTextView get() = requireView().findViewById<TextView>(R.id.headerTextView)

    private val subHeaderTextView get() = requireView().findViewById<TextView>(R.id.subHeaderTextView)

    private val passwordEditText get() = requireView().findViewById<PasswordStrengthEditText>(R.id.passwordEditText)

    private val nextButton get() = requireView().findViewById<View>(R.id.nextButton)

    private object NoOpCallback : () -> Unit {
        override fun invoke() = Unit
    }
}
