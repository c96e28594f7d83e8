/*
 * Shows a screen where the guest Wi-Fi SSID is edited and one of several WPA3 passwords is chosen,
 * with the view model owning all state. On view creation, the password from the navigation
 * arguments goes to the view model, and listeners are attached that feed SSID edits, password
 * toggles and action-bar taps back to it. View states come back through renderViewState as adapter
 * lists, and dialog commands come back through renderDialog. A confirmed transition dialog reaches
 * saveWiFiSecurityMode through the result-listener map. Views are looked up through requireView,
 * so they are only usable while the view exists.
 */
package com.galdenix.residential.ui.wifinetwork.wpa3password.guestwifimultiplepassword

import analytics.AnalyticsManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.presentation.wifinetwork.wpa3password.guestwifipassword.Wpa3GuestWiFiMultiplePasswordViewModel
import dialogs.TransitionDialog
import javax.inject.Inject
import kotlin.reflect.KFunction
import listutils.addDivider
import presentationcore.DialogCommand
import resources.R
import uiutils.getBooleanValue
import uiutils.setClickableLink
import wpa3adapter.Wpa3PasswordsAdapter
import wpa3mapper.Wpa3PasswordPresentationToUiMapper
import wpa3navigation.DestinationMapper
import wpa3presentation.ShowTransitionDialog
import wpa3presentation.Wpa3GuestWiFiMultiplePasswordViewState
import wpa3ui.BaseFragment
import wpa3ui.Wpa3GuestWiFiMultiplePasswordArgs

class Wpa3GuestWiFiMultiplePasswordFragment : BaseFragment() {

    private val layoutId = R.layout.fragment_wpa3_guest_wifi_multiple_passwords

    override val layout: Int get() = layoutId

    override val viewModel by viewModels<Wpa3GuestWiFiMultiplePasswordViewModel>()

    private val args by navArgs<Wpa3GuestWiFiMultiplePasswordArgs>()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var wpa3PasswordPresentationToUiMapper: Wpa3PasswordPresentationToUiMapper

    @Inject
    lateinit var wpa3PasswordsAdapter: Wpa3PasswordsAdapter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * The key is the same string passed as the transition dialog's tag and first argument, so its
     * result is routed to saveWiFiSecurityMode.
     */
    override val childFragmentManagerResultListeners: Map<String, KFunction<Unit>> = mapOf(
        "WPA3_PASSWORD_TRANSITION_DIALOG" to ::saveWiFiSecurityMode
    )

    inner class ActionBarListener : ActionAppBar.ActionListener {

        // Cancel does not navigate here; it only asks the view model to retry.
        override fun onCancel() {
            viewModel.onRetry()
        }

        override fun onDone() {
            // The SSID is read from the field when Done is tapped, not taken from the last
            // validated value.
            viewModel.updateGuestWiFiSsid(ssidEditText.text.toString())
        }

    }

    private fun saveWiFiSecurityMode(bundle: Bundle) {
        // Only a positive result counts; any other result leaves the state untouched and sends no
        // analytics event.
        if (bundle.getBooleanValue("DIALOG_POSITIVE_RESULT_VALUE")) {
            analyticsManager.trackEvent("Advanced Settings - WPA3 Password Selection")
            viewModel.setupWithCurrentState()
        }
    }

    /**
     * Each access repeats the lookup through requireView, so these getters throw if used before
     * onViewCreated or after the view is destroyed.
     */
    private val recyclerView
        get() = requireView()
            .findViewById<RecyclerView>(R.id.wpa3_guest_wifi_multiple_password_list)

    private val ssidEditText
        get() = requireView()
            .findViewById<EditText>(R.id.wpa3_guest_wifi_multiple_password_ssid)

    private val transitionDescriptionView
        get() = requireView()
            .findViewById<TextView>(R.id.wpa3_guest_wifi_multiple_password_transition_description)

    private val actionAppBar
        get() = requireView()
            .findViewById<ActionAppBar>(R.id.wpa3_guest_wifi_multiple_password_action_bar)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument password reaches the view model before any listener or observer is
        // attached.
        viewModel.updatePassword(args.password)
        setupActionBar()
        setupRecyclerView()
        setupTransitionDescriptionLink()
        ssidEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // Every edit is revalidated, which drives isSsidValid and, through the observer
                // below, the Done action.
                viewModel.updateSsidValidity(editable.toString())
            }
        })
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed,
        // and Done is enabled only while the SSID is valid.
        viewModel.isSsidValid.observe(viewLifecycleOwner) { isDoneActionEnabled ->
            actionAppBar.setActionEnabled(isDoneActionEnabled)
        }
    }

    private fun setupTransitionDescriptionLink() {
        transitionDescriptionView.setClickableLink(
            R.string.wpa3_password_more_info, R.color.hot
        ) {
            viewModel.openWpa3LimitedMoreInfo()
        }
    }

    private fun setupActionBar() {
        actionAppBar.apply {
            setNavigationIconRes(R.drawable.ic_icon_back)
            setOnActionListener(ActionBarListener())
        }
    }

    private fun showTransitionDialog() {
        TransitionDialog.newInstance(
            "WPA3_PASSWORD_TRANSITION_DIALOG",
            getString(R.string.wpa3_guest_wifi_multiple_password_dialog_title),
            negativeButtonText = getString(R.string.cancel_action),
            positiveButtonText = getString(R.string.save_action),
            customLayout = R.layout.dialog_wpa3_password_transition,
            requestKey = "SAVE_WPA3_PASSWORD_DIALOG_RESULT"
        ).show(childFragmentManager, "WPA3_PASSWORD_TRANSITION_DIALOG")
    }

    override fun renderDialog(dialogCommand: DialogCommand) {
        // Only ShowTransitionDialog is handled; any other command is ignored.
        when (dialogCommand) {
            is ShowTransitionDialog -> showTransitionDialog()
        }
    }

    override fun renderViewState(viewState: Wpa3GuestWiFiMultiplePasswordViewState) {
        // Each page is mapped to its UI model, and the whole list is resubmitted on every state.
        wpa3PasswordsAdapter.submitList(viewState.pages.map { page -> wpa3PasswordPresentationToUiMapper.toUi(page) })
    }

    private fun setupRecyclerView() {
        // Toggling a row hands the selection straight to the view model, which then emits a new
        // state.
        wpa3PasswordsAdapter.setPasswordToggleListener(viewModel::selectPassword)
        recyclerView.run {
            adapter = wpa3PasswordsAdapter
            addDivider(R.color.tertiary)
            // Disabling the item animator stops change animations each time a new list is
            // submitted.
            itemAnimator = null
        }
    }

}
