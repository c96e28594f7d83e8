/*
 * A screen for choosing the Wi-Fi security mode between WPA2 and WPA3, driven by
 * WifiSecurityViewModel. The view model pushes states into renderViewState, which shows or hides
 * the two check marks. The fragment then reads WPA2 selection back from the visibility of the WPA2
 * check, so button taps and the Done analytics depend on the last rendered state. Dialog commands
 * open a confirmation dialog under one of two tags. The result of that dialog comes back through
 * childFragmentManagerResultListeners, keyed by the same tags.
 */
package com.galdenix.residential.ui.wifinetwork

import analytics.AnalyticsManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.galdenix.residential.presentation.wifinetwork.WifiSecurityViewModel
import dialogs.ConfirmationDialog
import fragments.requireAppCompatActivity
import javax.inject.Inject
import mvvm.BaseFragment
import navigation.DestinationMapper
import presentation.DialogCommand
import residential.R
import state.WifiSecurityViewState
import views.hide
import views.setClickableLink
import views.show
import wifisecurity.WifiSecurityDialogCommand
import wifisecurity.WpaMode

class WiFiSecurityFragment : BaseFragment<WifiSecurityViewState>() {

    override val layout: Int
        get() = R.layout.fragment_wifi_security

    override val viewModel: WifiSecurityViewModel by viewModels()

    /**
     * The keys must match the tag passed to showWpa3TransitionDialog, so that each dialog's result
     * reaches its handler.
     */
    override val childFragmentManagerResultListeners = mapOf(
        DIALOG_TAG_SINGLE_PASSWORD to ::onSinglePasswordWpa3TransitionDialogResult,
        DIALOG_TAG_MULTIPLE_PASSWORDS to ::onMultiplePasswordsWpa3TransitionDialogResult,
    )

    /**
     * Each of these getters calls requireView and findViewById again on every access. They throw
     * if they are used before onViewCreated or after the view has been destroyed.
     */
    private val wpa2Button: View
        get() = requireView().findViewById(R.id.wi_fi_security_wpa2_button)

    private val wpa2Check: View
        get() = requireView().findViewById(R.id.wi_fi_security_wpa2_check)

    private val wpa2Blurb: TextView
        get() = requireView().findViewById(R.id.wi_fi_security_wpa2_blurb)

    private val wpa3Button: View
        get() = requireView().findViewById(R.id.wi_fi_security_wpa3_button)

    private val wpa3Check: View
        get() = requireView().findViewById(R.id.wi_fi_security_wpa3_check)

    private val wpa3Blurb: TextView
        get() = requireView().findViewById(R.id.wi_fi_security_wpa3_blurb)

    private val doneButton: View
        get() = requireView().findViewById(R.id.wi_fi_security_done_button)

    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.wi_fi_security_toolbar)

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onResume() {
        super.onResume()
        // The view model is reloaded every time the screen resumes, including on return from other
        // screens.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupMoreInfoLinks()
        trackSettingsViewed()
        setupWpaOptionListeners()
    }

    override fun renderViewState(viewState: WifiSecurityViewState) {
        // Worked case: for Transition both checks are hidden. isWpa2Selected is then false, so
        // Done records "WPA3". Tapping WPA2 calls loadWifiPassword, while tapping WPA3 does
        // nothing.
        when (viewState.wpaMode) {
            is WpaMode.Transition -> {
                wpa2Check.hide()
                wpa3Check.hide()
            }

            is WpaMode.Wpa3 -> {
                wpa2Check.hide()
                wpa3Check.show()
            }

            else -> {
                wpa2Check.show()
                wpa3Check.hide()
            }
        }
    }

    override fun renderDialog(dialogCommand: DialogCommand) {
        // Any other DialogCommand matches no branch and is ignored.
        when (dialogCommand) {
            is WifiSecurityDialogCommand.SinglePassword -> {
                showWpa3TransitionDialog(
                    R.string.wi_fi_security_dialog_single_password_title,
                    DIALOG_TAG_SINGLE_PASSWORD
                )
            }

            is WifiSecurityDialogCommand.MultiplePasswords -> {
                showWpa3TransitionDialog(
                    R.string.wi_fi_security_dialog_title,
                    DIALOG_TAG_MULTIPLE_PASSWORDS
                )
            }
        }
    }

    private fun setupToolbar() {
        requireAppCompatActivity().setSupportActionBar(toolbar)
        doneButton.setOnClickListener { onDoneClicked() }
        toolbar.setNavigationOnClickListener { onNavigationClicked() }
    }

    private fun setupMoreInfoLinks() {
        val moreInfoString = getString(R.string.wi_fi_security_more_info)
        wpa2Blurb.text = getString(R.string.wi_fi_security_wpa2_blurb, moreInfoString)
        // The clickable text uses the same string resource that was formatted into the blurb. Both
        // links only ask the view model to emit the details event.
        wpa2Blurb.setClickableLink(
            clickableText = R.string.wi_fi_security_more_info,
            clickableTextColor = R.color.hot,
            action = {
                viewModel.emitShowDetails()
            }
        )
        wpa3Blurb.text = getString(R.string.wi_fi_security_wpa3_blurb, moreInfoString)
        wpa3Blurb.setClickableLink(
            clickableText = R.string.wi_fi_security_more_info,
            clickableTextColor = R.color.hot,
            action = {
                viewModel.emitShowDetails()
            }
        )
    }

    private fun setupWpaOptionListeners() {
        wpa2Button.setOnClickListener { onWpa2Selected() }
        wpa3Button.setOnClickListener { onWpa3Selected() }
    }

    private fun onWpa2Selected() {
        // This acts only when WPA2 is not currently checked. Re-tapping the option that is already
        // selected does nothing.
        if (isWpa2Selected().not()) {
            viewModel.loadWifiPassword()
        }
    }

    private fun onWpa3Selected() {
        // This acts only when moving away from a visible WPA2 check. It does nothing in the Wpa3
        // or Transition states.
        if (isWpa2Selected()) {
            viewModel.loadWifiDashboardForWpa()
        }
    }

    private fun trackSettingsViewed() {
        analyticsManager.trackEvent("Advanced Settings", "WPA Setting")
    }

    private fun onDoneClicked() {
        // The analytics value comes from the rendered check visibility, not from the view model
        // state.
        if (isWpa2Selected()) {
            trackWpaSelection("WPA2")
        } else {
            trackWpaSelection("WPA3")
        }
        // The activity is finished first, and the dismiss event is emitted after it.
        activity?.finish()
        viewModel.emitDismissDialog()
    }

    private fun onNavigationClicked() {
        viewModel.emitNavigateBack()
    }

    /**
     * This is true only while the WPA2 check mark is VISIBLE. Hidden or gone counts as not WPA2.
     */
    private fun isWpa2Selected() = wpa2Check.visibility == View.VISIBLE

    private fun trackWpaSelection(wpaString: String) {
        analyticsManager.trackEventWithProperties(
            "WPA Setting",
            mapOf("Setting Selected" to wpaString)
        )
    }

    private fun showWpa3TransitionDialog(
        @StringRes titleResId: Int,
        tag: String
    ) {
        analyticsManager.trackScreen("Advanced Settings - WPA3 Password Modal")
        val wpa2ToWpa3ViewRes = R.layout.dialog_wifi_security_transition
        // The boolean argument is positional, between named arguments. Both dialogs share the same
        // custom layout, positive label and resultTag, and differ only in title and tag.
        ConfirmationDialog.newInstance(
            tag = tag,
            title = getString(titleResId),
            false,
            negativeButtonLabel = getString(R.string.cancel_action),
            positiveButtonLabel = getString(R.string.wi_fi_security_dialog_positive_button),
            customViewResId = wpa2ToWpa3ViewRes,
            resultTag = "CONTINUE_DIALOG_RESULT"
        ).show(childFragmentManager, tag)
    }

    private fun onSinglePasswordWpa3TransitionDialogResult(bundle: Bundle) {
        val result = bundle.getString("DIALOG_POSITIVE_RESULT_VALUE")
        // A null or empty positive value is treated as no confirmation, and nothing is saved.
        if (result.orEmpty().isNotEmpty()) {
            viewModel.saveWpa2Wpa3Mode()
        }
    }

    private fun onMultiplePasswordsWpa3TransitionDialogResult(bundle: Bundle) {
        val result = bundle.getString("DIALOG_POSITIVE_RESULT_VALUE")
        // Confirming the multiple-passwords dialog only emits the hide-details event. It does not
        // save a mode.
        if (result.orEmpty().isNotEmpty()) {
            viewModel.emitHideDetails()
        }
    }

    companion object {
        private const val DIALOG_TAG_SINGLE_PASSWORD = "WPA3_TRANSITION_DIALOG_SINGLE_PASSWORD"
        private const val DIALOG_TAG_MULTIPLE_PASSWORDS = "WPA3_TRANSITION_DIALOG_MULTIPLE_PASSWORDS"
    }
}
