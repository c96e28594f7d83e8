/*
 * Drives the sign-in screen: it binds the layout's inputs and forwards edits, taps and lifecycle
 * events to a LoginViewModel held in the activity's store. It redraws in renderViewState and
 * onDialogCommand. Dependencies arrive by injection in onAttach, which must come before the first
 * viewModel access because the lazy factory producer reads the injected factory. onViewCreated
 * looks up every view before wiring listeners and observers, since those touch the lateinit
 * fields. Rendering refreshes hints and footer for the selected business unit, restores non-empty
 * credentials, and shows network and password errors.
 */
package com.zenlafen.plume.presentation.signin

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.zenlafen.bell.presentation.SignInHeader
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.login.BusinessUnit
import com.zenlafen.plume.presentation.common.WebActivity
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.view.SpannableTextView
import com.zenlafen.plume.presentation.widget.ValidateEditText
import fd0.DebugPrefs
import fd0.PartnerPrefs
import j10.BaseFragment
import javax.inject.Inject
import jl0.LoginDirections
import ky.NetworkState
import lj0.LoginViewModel
import ti0.FragmentNavigator
import ti0.setEnabledState
import ti0.setInteractable
import yl.EmailLauncher
import yl.WebLauncher
import mo0.FragmentInjector
import androidx.navigation.fragment.findNavController

class LoginFragment : BaseFragment<LoginViewModel.ViewState, LoginViewModel.DialogCommand>() {

    @Inject
    lateinit var debugPrefs: DebugPrefs

    @Inject
    lateinit var partnerPrefs: PartnerPrefs

    @Inject
    lateinit var webLauncher: WebLauncher

    @Inject
    lateinit var emailLauncher: EmailLauncher

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override val layout = R.layout.fragment_login
    override val statusBarColor = R.color.transparent

    // Shared with the hosting activity's view model store.
    override val viewModel: LoginViewModel by createViewModelLazy(
        LoginViewModel::class,
        ActivityViewModelStore(this),
        factoryProducer = { viewModelFactory },
    )

    private var statusBarVisible = false
    private lateinit var username: ValidateEditText
    private lateinit var password: PasswordEditText
    private lateinit var loginButton: MaterialButton
    private lateinit var businessSelectionLink: SpannableTextView
    private lateinit var forgotPassword: TextView
    private lateinit var registerButton: MaterialButton
    private lateinit var keepLoggedIn: SwitchCompat

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    /**
     * Called from onViewCreated after the views are bound. The URL observer is tied to
     * viewLifecycleOwner, so it stops when the view is destroyed and is registered again on each
     * view creation; each emitted URL opens in WebActivity.
     */
    fun setupObservers() {
        forgotPassword.setOnClickListener {
            viewModel.onForgotPasswordClicked()
            tracker.track("Login - Tap - Forgot username/password")
        }
        registerButton.setOnClickListener {
            viewModel.onRegisterClicked()
            tracker.track("Login - Tap - Register")
        }
        viewModel.webUrl().observe(viewLifecycleOwner, Observer {
            webLauncher.launch(it, WebActivity::class.java)
        })
    }

    override fun onPause() {
        super.onPause()
        // Hides the password reveal toggle while paused; onResume turns it back on.
        password.setPasswordVisibilityToggleEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // Clears validation state left from before the pause, then notifies the view model in the
        // order resumed, loaded, refresh.
        username.resetValidation()
        password.resetValidation()
        password.setPasswordVisibilityToggleEnabled(true)

        viewModel.onResumed()
        viewModel.onLoaded()
        viewModel.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.screenView(
            "Screen View", "screenName" to "login"
        )
        FragmentNavigator.bind(this)
        username = view.findViewById(R.id.usernameEditText)
        // Placeholder hint; renderViewState replaces it with the selected business unit's label.
        username.hint = resourceProvider.getFormattedString(R.string.enter_username, "MyPortal")
        username.setTextColorInt(resourceProvider.getColor(android.R.color.white))
        username.isRequired = true
        username.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        password = view.findViewById(R.id.passwordEditText)
        password.hint = resourceProvider.getFormattedString(R.string.enter_password, "MyPortal")
        password.setTextColorInt(resourceProvider.getColor(android.R.color.white))
        loginButton = view.findViewById(R.id.Button_login)
        keepLoggedIn = view.findViewById(R.id.CheckBox_keepMeLoggedIn)
        forgotPassword = view.findViewById(R.id.login_password_field)
        val logo: SignInHeader = view.findViewById(R.id.headerLogo)
        businessSelectionLink = view.findViewById(R.id.tvBusinessUnitSelection)
        registerButton = view.findViewById(R.id.loginRegisterButton)

        // Listeners and observers read the lateinit view fields, so they must follow the lookups
        // above or they throw UninitializedPropertyAccessException.
        setupListeners()
        setupObservers()

        // Applied after wiring, so the username field starts non-interactable and the password
        // field has no client-side validator.
        username.setInteractable(false)
        password.setClientSideValidator(null)
    }

    private fun setupListeners() {
        businessSelectionLink.setOnClickListener {
            val direction = LoginDirections.actionLoginToBusinessUnitSelect()
            viewModel.navigate(direction)
            tracker.track("Login - Tap - Business Unit Selection")
        }
        password.typeface = Typeface.DEFAULT
        password.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                attemptLogin()
                return@OnEditorActionListener true
            }
            false
        })

        loginButton.setOnClickListener(View.OnClickListener { attemptLogin() })

        // With debug prefs enabled, a long press clears the back stack and view models and restarts.
        loginButton.setOnLongClickListener {
            // Both the debug flag and an attached context are required; the listener returns true
            // either way, so the long press is consumed and no click follows it.
            if (debugPrefs.getDebugEnabled() && context != null) {
                findNavController().popBackStack()
                activity?.viewModelStore?.clear()
                FragmentNavigator.restart(this, debugPrefs.getDebugEnabled())
            }
            true
        }

        // Seeded before the listener is attached, so restoring the stored value does not echo back
        // through onKeepLoggedInChanged.
        keepLoggedIn.isChecked = viewModel.isKeepLoggedIn
        keepLoggedIn.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onKeepLoggedInChanged(isChecked)
        }

        // Forward user edits to the view model.
        username.onTextChanged {
            viewModel.onUsernameChanged(it)
        }
        password.onTextChanged {
            viewModel.onPasswordChanged(it)
        }
    }

    private fun attemptLogin() {
        // The password field is made non-interactable before the blank check, whichever way the
        // check goes.
        password.setInteractable(false)
        // Whitespace-only input such as "  " counts as blank, so no login call is made.
        if (username.string.isNotBlank() && password.string.isNotBlank()) {
            viewModel.login(username.string, password.string)
        }
    }

    override fun onDialogCommand(dialogCommand: LoginViewModel.DialogCommand) {
        when (dialogCommand) {
            is LoginViewModel.DialogCommand.ShowAccountNotFound -> {
                // A command whose isHandled is true is ignored, so only unhandled
                // account-not-found commands open the dialog.
                if (!dialogCommand.isHandled) {
                    showAccountNotFoundDialog()
                }
            }

            is LoginViewModel.DialogCommand.ShowEmail -> {
                emailLauncher.launch(getString(R.string.bell_email))
            }
        }
    }

    override fun renderViewState(viewState: LoginViewModel.ViewState) {
        // Applied in this order on every state: business-unit text and saved credentials, network
        // error, password error, then button enablement.
        applyBusinessUnit(viewState.businessUnit, viewState.username, viewState.password)
        showNetworkError(viewState.networkState)
        updatePasswordError(viewState.hasPasswordError, viewState.passwordErrorHandled)
        setLoginButtonEnabled(viewState.loginEnabled)
    }

    private fun showAccountNotFoundDialog() {
        val fragment = BlurredDialogFragment.newInstance(
            resources.getString(R.string.account_not_found_title),
            resources.getString(R.string.account_not_found_desc),
            getString(R.string.support),
            resources.getString(R.string.cancel)
        )
        // Only the primary button, labelled with the support string, reports back to the view
        // model.
        fragment.setOnPrimaryClick { viewModel.onAccountNotFoundAction() }
        fragment.show(childFragmentManager, "BELL_NO_ACCOUNT_ERROR_DIALOG")
    }

    private fun updatePasswordError(hasError: Boolean, handled: Boolean) {
        // Shows the error only when flagged and not yet handled; a false flag leaves any existing
        // error in place, as nothing here clears it.
        if (hasError && handled.not()) {
            password.setError(R.string.your_password_is_invalid)
        }
    }

    private fun setLoginButtonEnabled(enabled: Boolean) {
        loginButton.setEnabledState(enabled)
    }

    private fun showNetworkError(state: NetworkState) {
        // Only NoNetwork produces a snackbar, on each render that carries it; Loading, Success and
        // every other state do nothing.
        when (state) {
            is NetworkState.Loading,
            is NetworkState.Success -> return

            is NetworkState.NoNetwork -> showErrorSnackbar(R.string.error_network_unavailable)

            else -> Unit
        }
    }

    private fun applyBusinessUnit(businessUnit: BusinessUnit, username: String, password: String) {
        // The parameters shadow the view fields, so the views are reached through this.
        this.username.hint = resourceProvider.getFormattedString(
            R.string.enter_username,
            getString(businessUnit.label)
        )

        this.password.hint = resourceProvider.getFormattedString(
            R.string.enter_x_password, getString(businessUnit.label)
        )

        // Empty strings leave the field's current text, so a state without saved credentials does
        // not erase typed input; username "" keeps what was typed, while "jo" replaces it.
        if (username.isNotEmpty()) {
            this.username.setText(username)
        }

        if (password.isNotEmpty()) {
            this.password.setText(password)
        }

        // Footer text comes from the business unit's resource, rendered as spanned text.
        businessSelectionLink.setSpannedText(resourceProvider.getSpannedText(businessUnit.footer))
    }

    override fun isStatusBarVisible(): Boolean = statusBarVisible
}
