/*
 * Runs a password sign-in screen: it shows the email from the navigation arguments, takes a
 * password, and passes both to the view model when the sign-in button or the keyboard's next/done
 * action is used. The view model answers through two hooks. View states switch the button's
 * progress indicator. An invalid-password dialog command marks the field in error and opens a
 * dialog whose two results lead either to a password reset or back to the field for another try.
 * Field validation gates the sign-in button on each text change, on focus loss while resumed, and
 * on each resume. User actions and screens go to the analytics reporter, tagged with whether the
 * magic-link option is offered.
 */
package com.galdenix.authentication.ui.password

import app.analytics.AnalyticsReporter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.authentication.presentation.password.viewmodel.PasswordEntryAuthenticationViewModel
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.core.widgets.LoadingMaterialButton
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import destination.InvalidPasswordDialogCommand
import presentation.destination.OnInvalidPasswordResetPresentationDestination
import events.PasswordEntryAnalytics
import javax.inject.Inject
import keyboard.KeyboardUtils
import mapping.PasswordEntryDestinationMapper
import app.navigation2.PasswordEntryArgs
import navigation.GlobalDestinationMapper
import presentation.DialogCommand
import presentation.ViewState
import viewstate.PasswordEntryAuthenticationViewState

@AndroidEntryPoint
class PasswordEntryAuthenticationFragment : Hilt_PasswordEntryAuthenticationFragment() {

    /**
     * Scoped to this fragment by the viewModels delegate, so it outlives configuration changes but
     * not the fragment itself.
     */
    override val viewModel by viewModels<PasswordEntryAuthenticationViewModel>()
    override val layoutResId = R.layout.fragment_password_entry_authentication
    /**
     * Read from the fragment's arguments on first access; supplies the email sent with each
     * submission and the magic-link flag.
     */
    val navArgs by navArgs<PasswordEntryArgs>()
    override val colorResId = R.color.still_50

    @Inject
    internal lateinit var destinationMapper: PasswordEntryDestinationMapper

    @Inject
    internal lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Re-read from the arguments on every access; it tags each analytics event and decides whether
     * the magic-link button is visible.
     */
    private val isMagicLinkAvailable: Boolean
        get() = navArgs.hasMagicLinkOption

    /**
     * Looked up through requireView on each access, so it throws if touched before onViewCreated
     * or after the view is destroyed; every use here is inside view-lifetime callbacks.
     */
    private val signInButton: LoadingMaterialButton
        get() = requireView().findViewById(R.id.password_entry_authentication_sign_in_action)

    private val passwordInput: InputFieldView
        get() = requireView().findViewById(R.id.password_entry_authentication_password_input)

    override fun getDestinationMapper(): GlobalDestinationMapper = destinationMapper

    /**
     * Only InvalidPasswordDialogCommand is acted on; every other command falls through to Unit.
     */
    override fun onDialogCommand(dialogCommand: DialogCommand) {
        when (dialogCommand) {
            InvalidPasswordDialogCommand -> {
                analyticsReporter.trackScreen(PasswordEntryAnalytics.View.InvalidPasswordDialog(isMagicLinkAvailable))
                // The current text is passed into the error state so the field is marked wrong
                // without losing what was typed.
                passwordInput.setState(InputFieldState.Error(getString(R.string.wrong_credentials_error_message), passwordInput.getText()))
                // The positive and cancel result strings given here are the values resultListener
                // receives, so they must match the branches below.
                val dialog = MaterialStaticDialog.newInstance(
                    requestCode = INVALID_PASSWORD_DIALOG_REQUEST_CODE,
                    title = getString(R.string.password_entry_authentication_invalid_password_dialog_title),
                    description = getString(R.string.password_entry_authentication_invalid_password_dialog_description),
                    positiveButtonText = getString(R.string.password_entry_authentication_reset_password_action),
                    negativeButtonText = getString(R.string.password_entry_authentication_invalid_password_try_again),
                    positiveResult = INVALID_PASSWORD_DIALOG_POSITIVE_RESULT,
                    cancelResult = INVALID_PASSWORD_DIALOG_CANCEL_RESULT
                ).apply {
                    // Positive clears the field and navigates to password reset for the same
                    // email; cancel clears the field and refocuses it for another attempt; any
                    // other result does nothing.
                    resultListener = { result ->
                        when (result) {
                            INVALID_PASSWORD_DIALOG_POSITIVE_RESULT -> {
                                passwordInput.clearText()
                                analyticsReporter.trackAction(PasswordEntryAnalytics.Action.PasswordEntry.ResetPassword(isMagicLinkAvailable))
                                analyticsReporter.trackScreen(PasswordEntryAnalytics.View.InvalidPasswordDialog(isMagicLinkAvailable))
                                viewModel.navigate(OnInvalidPasswordResetPresentationDestination(navArgs.email))
                            }
                            INVALID_PASSWORD_DIALOG_CANCEL_RESULT -> {
                                analyticsReporter.trackAction(PasswordEntryAnalytics.Action.PasswordEntry.TryAgain(isMagicLinkAvailable))
                                passwordInput.clearText()
                                passwordInput.requestFocus()
                            }
                        }
                    }
                }
                // Shown on the child fragment manager, so the dialog belongs to this fragment
                // rather than the activity.
                dialog.show(
                    childFragmentManager,
                    INVALID_PASSWORD_DIALOG_TAG
                )
            }
            else -> Unit
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast assumes the view model only emits PasswordEntryAuthenticationViewState; any
        // other ViewState throws ClassCastException.
        signInButton.setShowProgress((viewState as PasswordEntryAuthenticationViewState).isLoading)
    }

    override fun onResume() {
        super.onResume()
        // Installed here and removed in onPause, so focus loss while paused neither hides the
        // keyboard nor re-validates.
        passwordInput.setOnFocusLostListener {
            KeyboardUtils.hideKeyboard(passwordInput)
            passwordInput.validate(showErrors = true)
            signInButton.isEnabled = passwordInput.validate(showErrors = true)
        }
        // Recomputes the button state on every resume so it matches the current text; with
        // showErrors true an error can appear immediately.
        signInButton.isEnabled = passwordInput.validate(showErrors = true)
    }

    override fun onPause() {
        super.onPause()
        passwordInput.setOnFocusLostListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.password_entry_authentication_email).text = navArgs.email
        // When the arguments offer no magic link, the button is hidden entirely and takes no
        // layout space.
        view.findViewById<Button>(R.id.password_entry_authentication_sign_in_with_magic_link_action).isGone = !isMagicLinkAvailable

        // Each edit re-validates, so the button stays enabled only while the input passes.
        passwordInput.setOnTextChangedListener { s ->
            signInButton.isEnabled = passwordInput.validate(showErrors = true)
        }
        // The keyboard path does its own validity check because it is not gated by the button's
        // enabled state.
        passwordInput.setOnNextOrDoneEditorActionListener {
            if (passwordInput.validate(showErrors = true)) {
                analyticsReporter.trackAction(PasswordEntryAnalytics.Action.PasswordEntry.KeyboardDone(isMagicLinkAvailable))
                viewModel.submitPassword(navArgs.email, passwordInput.getText())
            }
        }
        view.findViewById<View>(R.id.password_entry_authentication_forgot_password_button).setOnClickListener {
            analyticsReporter.trackAction(PasswordEntryAnalytics.Action.PasswordEntry.ForgotPassword(isMagicLinkAvailable))
        }
        // Unlike the keyboard path, this relies on the enabled state set by validation instead of
        // checking again.
        signInButton.setOnLoadingMaterialButtonClick {
            analyticsReporter.trackAction(PasswordEntryAnalytics.Action.PasswordEntry.SignIn(isMagicLinkAvailable))
            viewModel.submitPassword(navArgs.email, passwordInput.getText())
        }
        view.findViewById<Button>(R.id.password_entry_authentication_sign_in_with_magic_link_action).setOnClickListener {
            analyticsReporter.trackAction(PasswordEntryAnalytics.Action.PasswordEntry.SignInWithEmailLink)
        }
        view.findViewById<Button>(R.id.password_entry_authentication_back_action).setOnClickListener {
            analyticsReporter.trackAction(PasswordEntryAnalytics.Action.PasswordEntry.BackToEmailEntry)
        }
        // Tracked once per view creation, so a recreated view reports the screen again.
        analyticsReporter.trackScreen(PasswordEntryAnalytics.View.PasswordEntry(isMagicLinkAvailable))
    }

    /**
     * Result values are matched by string equality in the dialog listener, so each must stay
     * distinct.
     */
    companion object {
        private const val INVALID_PASSWORD_DIALOG_REQUEST_CODE = "INVALID_PASSWORD_DIALOG_REQUEST_CODE"
        private const val INVALID_PASSWORD_DIALOG_POSITIVE_RESULT = "INVALID_PASSWORD_DIALOG_POSITIVE_RESULT"
        private const val INVALID_PASSWORD_DIALOG_CANCEL_RESULT = "INVALID_PASSWORD_DIALOG_CANCEL_RESULT"
        private const val INVALID_PASSWORD_DIALOG_TAG = "INVALID_PASSWORD_DIALOG_TAG"
    }
}
