/*
 * Collects a guest Wi-Fi name and password and hands them to the view model for submission. Each
 * text change tells the view model which fields are non-empty. renderViewState then either applies
 * the resulting enabled flag to the next button while loading, or copies the state's name and
 * password into the inputs. Pressing next runs the view model's validators before submitting, and
 * keyboard actions move focus from name to password or, on Done, hide the keyboard and scroll to
 * the next button.
 */
package com.galdenix.residential.ui.setupguestwifi

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import c00.SetupGuestWiFiState
import com.galdenix.residential.presentation.onboarding.wpa3.SetupGuestWiFiViewModel
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.widget.PasswordStrengthEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import y00.BaseDestinationMapper
import fl.BaseFragment
import util.ContextUtils

class SetupGuestWiFiFragment : BaseFragment<SetupGuestWiFiState, SetupGuestWiFiViewModel>() {
    override val layout: Int = R.layout.fragment_setup_guest_wifi
    override val viewModel by viewModels<SetupGuestWiFiViewModel>()

    override lateinit var destinationMapper: BaseDestinationMapper

    /**
     * Each access looks the view up again through requireView, which throws if the fragment has no
     * view, so these are usable only while the view exists.
     */
    private val backButton get() = requireView().findViewById<View>(R.id.setup_guest_wifi_back_button)
    private val nextButton get() = requireView().findViewById<View>(R.id.setup_guest_wifi_next_button)
    private val scrollView get() = requireView().findViewById<ScrollView>(R.id.setup_guest_wifi_scrollview)

    private val wifiNameInput get() = requireView().findViewById<ValidateEditText>(R.id.setup_guest_wifi_name_input)
    private val wifiPasswordInput get() = requireView().findViewById<PasswordStrengthEditText>(R.id.setup_guest_wifi_password_input)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()

        setupInputListeners()
    }

    private fun bindClickListeners() {
        backButton.setOnClickListener(::onBackButtonClicked)
        nextButton.setOnClickListener(::onNextButtonClicked)
    }

    private fun setupInputListeners() {
        // Runs once up front so the submit state matches any text already present before the first
        // edit.
        updateNextButtonState()

        wifiNameInput.setOnTextChangedListener {
            updateNextButtonState()
        }
        wifiPasswordInput.passwordEditText.setOnTextChangedListener {
            updateNextButtonState()
        }

        wifiNameInput.editText.setOnEditorActionListener(::onNameEditorAction)
        wifiPasswordInput.passwordEditText.setOnEditorActionListener(::onPasswordEditorAction)
    }

    override fun renderViewState(viewState: SetupGuestWiFiState) {
        // Either only the next button state changes, or the inputs are filled in.
        if (viewState.isLoading) {
            nextButton.isEnabled = viewState.isSubmitEnabled
        } else {
            wifiNameInput.setText(viewState.networkName)
            wifiPasswordInput.passwordEditText.setText(viewState.networkPassword)
        }
    }

    private fun onBackButtonClicked(view: View) {
        viewModel.onBackClicked()
    }

    private fun onNextButtonClicked(view: View) {
        // The name check short-circuits: an invalid name skips password validation, so the else
        // branch validates both fields to show each field's state.
        if (validateInputs()) {
            viewModel.onSubmitClicked(wifiNameInput.string, wifiPasswordInput.passwordEditText.string)
        } else {
            wifiNameInput.validateField()
            wifiPasswordInput.passwordEditText.validateField()
        }
    }

    private fun onNameEditorAction(
        textView: TextView,
        actionId: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        // Returning true consumes the action; other actions fall through to default handling.
        return if (actionId == EditorInfo.IME_ACTION_NEXT) {
            wifiPasswordInput.passwordEditText.requestFocus()

            true
        } else {
            false
        }
    }

    private fun onPasswordEditorAction(
        textView: TextView,
        actionId: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        // Done is consumed only while next is enabled; otherwise false lets the default action
        // run.
        return if (actionId == EditorInfo.IME_ACTION_DONE && nextButton.isEnabled) {
            ContextUtils.hideKeyboard(context, wifiPasswordInput.passwordEditText)
            scrollView.smoothScrollTo(0, nextButton.bottom)

            true
        } else {
            false
        }
    }

    /**
     * Sends presence, not validity: name "a" with an empty password sends true and false.
     */
    private fun updateNextButtonState() {
        viewModel.updateSubmitState(
            wifiNameInput.string.isNotEmpty(),
            wifiPasswordInput.passwordEditText.string.isNotEmpty()
        )
    }

    private fun validateInputs(): Boolean {
        return viewModel.isNetworkNameValid(wifiNameInput.string) && viewModel.isPasswordValid(wifiPasswordInput.passwordEditText.string)
    }
}
