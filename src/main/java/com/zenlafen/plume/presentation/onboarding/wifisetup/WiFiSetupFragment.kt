/*
 * Runs the Wi-Fi naming onboarding step as the passive view of a WiFiSetupPresenter. The presenter
 * reads the SSID and password through the getters here. It calls back to toggle Next, show an API
 * error, a retry snackbar or the dialog card, or move on to the add-more-Wi-Fi or gateway screen.
 * onViewCreated wires the editor actions, the SSID validator and the Next click. It then creates
 * and injects the presenter and logs an analytics event. Pause and resume are passed to the
 * presenter, and the retry snackbar also pauses it until Retry is tapped.
 */
package com.zenlafen.plume.presentation.onboarding.wifisetup

import android.animation.Animator
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.PlumeApplication
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredConstraintLayout
import com.zenlafen.plume.presentation.onboarding.FragmentHeaderConstraintLayout
import com.zenlafen.plume.presentation.onboarding.beldaVex.BeldaVexDynamicCard
import com.zenlafen.plume.presentation.widget.PasswordStrengthEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import com.zenlafen.plume.ui.BaseOnboardingFragment
import com.zenlafen.plume.ui.onboarding.TransitionHelper
import com.zenlafen.plume.ui.onboarding.wifisetup.WiFiSetupPresenter
import com.zenlafen.plume.ui.onboarding.wifisetup.WiFiSetupView
import com.zenlafen.plume.ui.dialog.ErrorDialog
import com.zenlafen.plume.ui.validation.SsidClientValidator
import com.zenlafen.plume.ui.input.InputView
import com.zenlafen.plume.util.KeyboardUtils
import com.zenlafen.plume.util.SnackbarHelper

class WiFiSetupFragment : BaseOnboardingFragment(), WiFiSetupView {
    private lateinit var presenter: WiFiSetupPresenter
    private var transition: TransitionHelper? = null
    /**
     * Kept so that showRetrySnackbar does not stack a second snackbar while one is still on
     * screen.
     */
    private var snackbar: Snackbar? = null

    override val layout: Int
        get() = R.layout.fragment_wifi_setup

    override fun getWifiManager(): WifiManager {
        // With no context the safe call yields null, and the cast to non-null WifiManager then
        // throws, so this works only while the fragment is attached.
        return context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    override fun getWifiNameField(): InputView {
        return requireView().findViewById<ValidateEditText>(R.id.wifiNameValidateEditText)
    }

    override fun getWifiName(): String {
        return requireView().findViewById<ValidateEditText>(R.id.wifiNameValidateEditText).string
    }

    /**
     * Returns the inner passwordEditText rather than the PasswordStrengthEditText wrapper, so the
     * presenter validates and reads the same text widget that getPassword uses.
     */
    override fun getPasswordField(): InputView {
        return requireView().findViewById<PasswordStrengthEditText>(R.id.passwordValidateEditText).passwordEditText
    }

    override fun getPassword(): String {
        return requireView().findViewById<PasswordStrengthEditText>(R.id.passwordValidateEditText).passwordEditText.string
    }

    /**
     * Called each time the dialog opens, so the user must enter both the name and the password
     * again after dismissing it.
     */
    private fun clearInputs() {
        requireView().findViewById<ValidateEditText>(R.id.wifiNameValidateEditText).setText("")
        requireView().findViewById<PasswordStrengthEditText>(R.id.passwordValidateEditText).passwordEditText.setText("")
    }

    /**
     * Showing sets radius 25 and alpha 1 before making the overlay visible; hiding only sets GONE
     * and leaves radius and alpha as they were.
     */
    private fun setBlurVisible(isVisible: Boolean) {
        if (isVisible) {
            requireView().findViewById<BlurredConstraintLayout>(R.id.wiFiSetupBlurView).setBlurRadius(25.0f)
            requireView().findViewById<BlurredConstraintLayout>(R.id.wiFiSetupBlurView).alpha = 1.0f
            requireView().findViewById<BlurredConstraintLayout>(R.id.wiFiSetupBlurView).visibility = View.VISIBLE
        } else {
            requireView().findViewById<BlurredConstraintLayout>(R.id.wiFiSetupBlurView).visibility = View.GONE
        }
    }

    override fun setDialogVisible(isVisible: Boolean) {
        if (isVisible) {
            // The inputs are cleared before the blur and card appear.
            clearInputs()
            setBlurVisible(isVisible)
            // The card has only a secondary "try again" action, and its callback re-enters this
            // method with false to hide both the blur and the card.
            requireView().findViewById<BeldaVexDynamicCard>(R.id.dynamicDialogCard).configure(
                getString(R.string.wifi_already_exists_title),
                getString(R.string.wifi_already_exists_desc),
                secondaryAction = getString(R.string.try_again),
                secondaryActionCallback = {
                    setDialogVisible(false)
                }
            )
        } else {
            setBlurVisible(isVisible)
            requireView().findViewById<BeldaVexDynamicCard>(R.id.dynamicDialogCard).hideWhenReady()
        }
    }

    /**
     * Replaces the header title, subtitle and both field hints with the business string resources.
     */
    override fun setHeaderTexts() {
        requireView().findViewById<FragmentHeaderConstraintLayout>(R.id.header).setHeaderTitle(getString(R.string.its_time_to_wifi_business))
        requireView().findViewById<FragmentHeaderConstraintLayout>(R.id.header).setSubtitle(getString(R.string.set_up_wifi_description_business))

        requireView().findViewById<ValidateEditText>(R.id.wifiNameValidateEditText).setHint(getString(R.string.choose_wifi_name_business))
        requireView().findViewById<PasswordStrengthEditText>(R.id.passwordValidateEditText).passwordEditText.setHint(getString(R.string.choose_wifi_password_business))
    }

    private fun setEditorActions() {
        // The Next IME action moves focus to the password field and consumes the event; any other
        // action returns false so the default handling still runs.
        requireView().findViewById<ValidateEditText>(R.id.wifiNameValidateEditText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                requireView().findViewById<PasswordStrengthEditText>(R.id.passwordValidateEditText).passwordEditText.requestFocus()
                return@setOnEditorActionListener true
            }
            false
        }

        requireView().findViewById<PasswordStrengthEditText>(R.id.passwordValidateEditText).passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && requireView().findViewById<MaterialButton>(R.id.nextButton).isEnabled) {
                KeyboardUtils.hideKeyboard(context, requireView().findViewById<PasswordStrengthEditText>(R.id.passwordValidateEditText).passwordEditText)
                presenter.onNextClicked()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun navigateToAddMoreWifi() {
        findNavController().navigate(R.id.action_wifiSetupFragment_to_addMoreWifiFragment)
    }

    override fun navigateToGateway() {
        findNavController().navigate(R.id.action_wifiSetupFragment_to_gateWayOnlineFragment)
    }

    override fun showApiError(errorString: Int) {
        val errorDialogFragment = ErrorDialog.create(
            getString(R.string.generic_api_error_title),
            getString(errorString)
        )
        // activity!! throws if the fragment is detached; the dialog is shown under the tag
        // "error".
        errorDialogFragment.show(activity!!.supportFragmentManager, "error")
    }

    override fun showRetrySnackbar() {
        // The presenter is paused even when a snackbar is already showing and no new one is
        // created.
        presenter.pause()
        if (snackbar == null || !snackbar!!.isShown) {
            // The Retry callback resumes the presenter and dismisses the snackbar held in the
            // field, keeping pause and resume balanced for each snackbar shown.
            snackbar = SnackbarHelper.create(context!!, requireView().findViewById<BeldaVexDynamicCard>(R.id.dynamicDialogCard), R.string.wpa_security_not_configured_content, R.string.retry, {
                presenter.resume()
                snackbar?.dismiss()
            })
            snackbar?.show()
        }
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.nextButton).isEnabled = isEnabled
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        if (transition == null) {
            transition = TransitionHelper().apply {
                configure(
                    resources.getInteger(R.integer.anim_normal_duration),
                    R.id.header,
                    R.id.nameLayout,
                    R.id.passwordValidateEditText,
                    R.id.nextButton
                )
            }
        }
        // view!! throws if an animator is requested while the fragment has no view.
        return transition!!.createAnimator(nextAnim, view!!)
    }

    private fun setupViews() {
        setEditorActions()
        // The validator is looked up in the activity's view hierarchy and is skipped silently when
        // the activity is null.
        activity?.apply {
            findViewById<ValidateEditText>(R.id.wifiNameValidateEditText).setClientSideValidator(SsidClientValidator(applicationContext))
        }
        requireView().findViewById<MaterialButton>(R.id.nextButton).setOnClickListener {
            presenter.onNextClicked()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners set here reach presenter only when they fire, so wiring them before it is
        // assigned is fine as long as no event arrives before the next statement finishes.
        setupViews()
        presenter = WiFiSetupPresenter(this).apply {
            val app = activity!!.applicationContext as PlumeApplication
            app.appComponent.inject(this)
        }
        // Logged on every view creation, so recreating the view logs the event again.
        analyticsTracker.trackEvent("OnBoarding", "Onboarding - Name SSID")
    }
}
