/*
 * Collects the Wi-Fi name and password during gateway claiming and hands the configuration to
 * WiFiSetupPresenter. The presenter is created and injected in onViewCreated, started in onResume,
 * and stopped in onPause or while the retry snackbar shows. It calls back through the
 * WiFiSetupView methods to enable the button, show errors or navigate. WifiSetupViewModel supplies
 * view states: onResume asks it to select the SSID from the navigation arguments, and each
 * rendered state fills the credential fields, shows a tip and submits the configuration for the
 * location argument. Configuration outcomes go back to the view model through notifyWifiConfigured
 * and notifyWifiConfigurationFailed.
 */
package com.zenlafen.plume.presentation.onboarding.gatewayclaming

import android.animation.Animator
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import analytics.AnalyticsManager

import app.AppComponentHolder

import com.google.android.material.snackbar.Snackbar
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.galdenix.common.ui.core.widgets.NodeScanResultCard
import com.galdenix.residential.presentation.homescreen.ErrorViewType
import com.galdenix.residential.presentation.wifisetup.usecase.WifiSetupViewModel
import com.galdenix.residential.ui.onboarding.widget.FragmentHeaderConstraintLayout
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.widget.PasswordStrengthEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText

import destinations.BaseDestinationMapper

import errorscreen.OfflineErrorDirections

import gatewayclaiming.BaseGatewayClaimingFragment
import gatewayclaiming.WiFiSetupDirections
import gatewayclaiming.WiFiSetupFragmentArgs
import gatewayclaiming.WiFiSetupPresenter
import gatewayclaiming.WiFiSetupView

import messages.MessageDisplay

import navigation.NavigationHelper

import snackbar.SnackbarProvider

import util.hideKeyboard

import validation.ValidatableField

import validators.WifiNameValidator

import viewext.setVisibleOrGone

import wifisetup.WifiSetupTipPresentationToUiMapper

import wifisetupstate.WifiSetupTipPresentation
import wifisetupstate.WifiSetupViewState

class WiFiSetupFragment : BaseGatewayClaimingFragment<WifiSetupViewState>(), WiFiSetupView {

    override val layout: Int = R.layout.fragment_wifi_setup
    override val viewModel: WifiSetupViewModel by viewModels()

    /**
     * These getters read the current field contents on each access, and the password always comes
     * from the inner passwordEditText of the strength widget.
     */
    override val wifiName: String get() = getWifiNameValidateEditText().string
    override val wifiPassword: String get() = getPasswordValidateEditText().passwordEditText.string
    override val wifiNameField: ValidatableField get() = getWifiNameValidateEditText()
    override val passwordField: ValidatableField get() = getPasswordValidateEditText().passwordEditText

    val navArgs: WiFiSetupFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated; onResume and onPause use it, so they rely on that having run
     * first.
     */
    lateinit var presenter: WiFiSetupPresenter
    var snackbar: Snackbar? = null
    var entanglementAnimator: EntanglementAnimator? = null

    lateinit var analyticsManager: AnalyticsManager
    override lateinit var destinationMapper: BaseDestinationMapper
    lateinit var wifiSetupTipPresentationToUiMapper: WifiSetupTipPresentationToUiMapper
    lateinit var snackbarProvider: SnackbarProvider

    val nextButton: View
        get() = requireView().findViewById(R.id.nextButton)

    val dynamicDialogCard: NodeScanResultCard
        get() = requireView().findViewById(R.id.dynamicDialogCard)

    fun getHeader(): FragmentHeaderConstraintLayout = requireView().findViewById(R.id.header)

    fun getPasswordValidateEditText(): PasswordStrengthEditText =
            requireView().findViewById(R.id.passwordValidateEditText)

    fun getWifiSetupTipLabel(): TextView = requireView().findViewById(R.id.wifi_setup_tip_label)

    fun getWifiNameValidateEditText(): ValidateEditText = requireView().findViewById(R.id.wifiNameValidateEditText)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        presenter = WiFiSetupPresenter(this)
        (requireActivity().applicationContext as AppComponentHolder).component().injectWiFiSetupPresenter(presenter)
        analyticsManager.trackScreen("OnBoarding", "Onboarding - Name SSID")
    }

    private fun submitWifiDetails() {
        presenter.configureWifi(navArgs.locationId)
    }

    private fun setupViews() {
        setEditorActionListeners()
        // The name validator is attached only when an activity is present, and it is built from
        // the application context.
        activity?.let {
            getWifiNameValidateEditText().setClientSideValidator(WifiNameValidator(it.applicationContext))
        }
        nextButton.setOnClickListener { onNextClick(it) }
    }

    override fun fillWifiCredentials(wifiName: String, wifiPassword: String) {
        getWifiNameValidateEditText().setText(wifiName)
        getPasswordValidateEditText().passwordEditText.setText(wifiPassword)
    }

    private fun setEditorActionListeners() {
        getWifiNameValidateEditText().editText.setOnEditorActionListener { view, i, keyEvent -> onWifiNameEditorAction(view, i, keyEvent) }
        getPasswordValidateEditText().passwordEditText.setOnEditorActionListener { view, i, keyEvent -> onPasswordEditorAction(view, i, keyEvent) }
    }

    private fun onWifiNameEditorAction(view: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        var handled = false
        // Only the Next IME action is consumed, and it moves focus to the password; returning
        // false for other actions lets the default handling run.
        if (i == EditorInfo.IME_ACTION_NEXT) {
            getPasswordValidateEditText().passwordEditText.requestFocus()
            handled = true
        }
        return handled
    }

    private fun onPasswordEditorAction(view: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        // Done acts like a tap on Next only while the button is enabled, so the keyboard action
        // cannot bypass the disabled state; the keyboard is hidden first.
        return if (i == EditorInfo.IME_ACTION_DONE && nextButton.isEnabled) {
            context.hideKeyboard(getPasswordValidateEditText().passwordEditText)
            presenter.onNextClicked()
            true
        } else
            false
    }

    private fun onNextClick(view: View?) {
        presenter.onNextClicked()
    }

    override fun notifyWifiConfigured() {
        viewModel.onWifiConfigured()
    }

    override fun notifyWifiConfigurationFailed() {
        viewModel.onWifiConfigurationFailed()
    }

    override fun navigateToWifiInstructions() {
        NavigationHelper.navigate(this, WiFiSetupDirections.toWifiExplanation())
    }

    override fun navigateToGatewayScan() {
        NavigationHelper.navigate(this, WiFiSetupDirections.toGatewayScan())
    }

    override fun navigateToGatewayHelp() {
        NavigationHelper.navigate(this, WiFiSetupDirections.toGatewayDeviceHelp())
    }

    /**
     * Replaces the header title, the subtitle and both field hints with the business variants of
     * the copy.
     */
    override fun setBusinessCopy() {
        getHeader().setHeaderTitle(getString(R.string.its_time_to_wifi_business))
        getHeader().setSubtitle(getString(R.string.set_up_wifi_description_business))
        getWifiNameValidateEditText().setHint(getString(R.string.choose_wifi_name_business))
        getPasswordValidateEditText().passwordEditText.setHint(getString(R.string.choose_wifi_password_business))
    }

    override fun showApiError(stringResource: Int) {
        // Shown as a dialog on the activity's fragment manager under the tag "error", with a
        // generic title and the given message resource.
        BlurredDialogFragment.newInstance(getString(R.string.generic_api_error_title), getString(stringResource))
                .show(requireActivity().supportFragmentManager, "error")
    }

    override fun showOfflineError(offlineType: ErrorViewType) {
        NavigationHelper.navigate(this, OfflineErrorDirections.toOfflineError(offlineType))
    }

    override fun showRetrySnackbar() {
        // Presenter work is paused while the retry prompt is up; onRetryClick restarts it.
        presenter.stop()
        // A null snackbar makes this check false, so a new snackbar is created; an existing one
        // whose J() returns true ends the method here.
        if (snackbar?.J() ?: false) return
        snackbar = snackbarProvider.createSnackbar(requireContext(), dynamicDialogCard, R.string.wpa_security_not_configured_content, R.string.retry) { onRetryClick(it) }
        snackbar?.S()
    }

    private fun onRetryClick(view: View?) {
        // Restarting the presenter undoes the stop done in showRetrySnackbar.
        presenter.start()
        snackbar?.v()
    }

    override fun showToast(stringResource: Int?, text: String?) {
        activity?.let { MessageDisplay.show(it, stringResource, text) }
    }

    override fun setNextButtonEnabled(enabled: Boolean) {
        nextButton.isEnabled = enabled
    }

    override fun renderViewState(viewState: WifiSetupViewState) {
        // The steps run in this order so that the name and password getters return the state's
        // credentials by the time configureWifi is called; every render submits again.
        super.renderViewState(viewState)
        getWifiSetupTipLabel().setVisibleOrGone(viewState.isTipVisible)
        renderWifiSetupTip(viewState.wifiSetupTip)
        fillWifiCredentials(wifiName = viewState.wifiSetupTip.wifiName, wifiPassword = viewState.wifiSetupTip.wifiPassword)
        submitWifiDetails()
    }

    private fun renderWifiSetupTip(wifiSetupTipType: WifiSetupTipPresentation) {
        getWifiSetupTipLabel().text = wifiSetupTipPresentationToUiMapper.toUi(wifiSetupTipType)
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        // The animator is prepared once, with the normal duration and the ids of the header, name
        // layout, password field and next button, then reused for every transition; it is set just
        // above, so the non-null assertion holds.
        if (entanglementAnimator == null) {
            entanglementAnimator = EntanglementAnimator()
                    .prepare(resources.getInteger(R.integer.anim_normal_duration),
                            R.id.header, R.id.nameLayout, R.id.passwordValidateEditText,
                            R.id.nextButton)
        }
        return entanglementAnimator!!.createAnimator(nextAnim, requireView())
    }

    override fun onPause() {
        super.onPause()
        // Stops the presenter after super.onPause, balancing the start in onResume.
        presenter.stop()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
        // Runs after presenter.start, so the presenter is already running when the SSID and router
        // id from the navigation arguments are passed to the view model.
        viewModel.selectNetworkSsid(navArgs.ssidName, navArgs.routerId)
    }
}
