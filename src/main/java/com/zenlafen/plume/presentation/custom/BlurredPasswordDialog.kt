/*
 * A dialog that asks for a username and password and hands login to BlurredPasswordPresenter,
 * which drives it back through the PasswordDialogView callbacks. bindViews injects the presenter,
 * finds the views, wires listeners and only then calls onViewBound. Callbacks such as
 * setDialogTexts touch lateinit views, so they would fail before binding. Each text change goes to
 * the presenter, and login starts from either the button or the keyboard's Done action. On
 * dismissal the dialog reports a cancellation unless onLoginSucceeded set the flag first, and it
 * always reports onDismissed.
 */
package com.zenlafen.plume.presentation.custom

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button

import androidx.appcompat.widget.AppCompatTextView

import app.AppComponentHolder

import com.google.android.material.button.MaterialButton
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.widget.ValidateEditText

import dialogs.BaseDialog
import dialogs.BlurredPasswordPresenter

import extensions.setEnabledState

class BlurredPasswordDialog : BaseDialog(), BlurredPasswordPresenter.PasswordDialogView {

    private val layoutRes = R.layout.fragment_blurred_password_input
    /**
     * The presenter is created with the dialog, but its dependencies are injected in bindViews
     * before onViewBound runs.
     */
    private val presenter = BlurredPasswordPresenter(this)

    private lateinit var dialogHeaderText: AppCompatTextView
    private lateinit var dialogInfoText: AppCompatTextView
    private lateinit var usernameField: ValidateEditText
    private lateinit var passwordField: ValidateEditText
    private lateinit var loginButton: MaterialButton
    private lateinit var cancelButton: Button

    /**
     * Only onLoginSucceeded sets this flag, just before dismiss, so onDismiss can tell success
     * apart from cancellation.
     */
    private var loginSucceeded = false

    override fun getLayout() = layoutRes

    override fun bindViews(dialogHolder: View) {
        AppComponentHolder.appComponent().inject(presenter)
        dialogHeaderText = dialogHolder.findViewById(R.id.dialogHeader)
        dialogInfoText = dialogHolder.findViewById(R.id.dialogInfo)
        usernameField = dialogHolder.findViewById(R.id.usernameEditText)
        usernameField.isRequired = true
        passwordField = dialogHolder.findViewById(R.id.passwordEditText)
        loginButton = dialogHolder.findViewById(R.id.loginButton)
        cancelButton = dialogHolder.findViewById(R.id.fullLoginCancelButton)
        setupListeners()
        presenter.onViewBound()
    }

    override fun setDialogTexts() {
        dialogHeaderText.text = getString(R.string.please_login_with_password_business)
        dialogInfoText.text = getString(R.string.please_login_with_password_desc_business)
        usernameField.hint = getString(R.string.login_with_my_bell_username_business)
        passwordField.hint = getString(R.string.login_with_my_bell_password_business)
    }

    override fun setLoginEnabled(isEnabled: Boolean) {
        loginButton.setEnabledState(isEnabled)
    }

    override fun onLoginSucceeded() {
        loginSucceeded = true
        dismiss()
    }

    override fun onError() {
        passwordField.setError(R.string.incorrect_password)
    }

    private fun setupListeners() {

        // Any edit to the password clears the error shown on it, for example the one set by
        // onError.
        passwordField.addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                passwordField.setError(null)
            }
        })

        // The listener returns true for every action, so all editor actions are consumed, but only
        // Done starts a login.
        passwordField.getEditText().setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.login(
                    usernameField.getText().toString(),
                    passwordField.getText().toString()
                )
            }
            true
        }

        loginButton.setOnClickListener {
            presenter.login(
                usernameField.getText().toString(),
                passwordField.getText().toString()
            )
        }

        cancelButton.setOnClickListener {
            dismiss()
        }

        usernameField.setOnTextChangedListener { presenter.onUsernameChanged(it) }
        passwordField.setOnTextChangedListener { presenter.onPasswordChanged(it) }
        // Passing null leaves the password without a client-side validator, while the username is
        // marked required.
        passwordField.setClientSideValidator(null)
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Any dismissal that does not follow onLoginSucceeded, such as the cancel button, is
        // reported as a cancellation.
        if (!loginSucceeded) {
            presenter.onDialogCancelled()
        }
        presenter.onDismissed()
    }
}
