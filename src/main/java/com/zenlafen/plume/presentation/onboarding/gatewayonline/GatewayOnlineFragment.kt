/*
 * Runs the onboarding screen that waits for the gateway to come online, with a presenter driving
 * it through the GatewayOnlineView callbacks. onViewCreated builds the presenter and injects it,
 * then sets up two linked cards (a detection card and a result card kept below the screen) above a
 * pager of placement tips. onResume starts presenter monitoring and onPause stops it. Every method
 * that shows a result card or prompt stops the tips animation and clears placementTipsPending. The
 * error and WPA warnings share one snackbar field, and each one's retry action restarts
 * monitoring.
 */
package com.zenlafen.plume.presentation.onboarding.gatewayonline

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import bd0.AppComponentHolder
import ck0.BaseOnboardingFragment
import ck0.GatewayOnlinePresenter
import ck0.GatewayOnlineView
import ck0.OnboardingRoutes
import com.google.android.material.snackbar.Snackbar
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.galdenix.common.ui.core.widgets.NodeDetectionCard
import com.galdenix.common.ui.core.widgets.NodeScanResultCard
import com.galdenix.common.ui.core.widgets.SpringAnimatedViewPager
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.widget.PasswordStrengthEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import eightbitlab.com.blurview.BlurView
import fd0.PartnerPrefs
import hk0.PlacementFragment
import hk0.PlacementFragmentProvider
import km0.screenHeight
import oj.hide
import pi0.SnackbarProvider
import pi0.SupportLauncher
import qk.TroubleshootingPagerAdapter
import extensions.setupBlur

class GatewayOnlineFragment : BaseOnboardingFragment(), GatewayOnlineView {

    lateinit var placementFragmentProvider: PlacementFragmentProvider

    lateinit var snackbarProvider: SnackbarProvider

    lateinit var partnerPrefs: PartnerPrefs

    lateinit var supportLauncher: SupportLauncher

    /**
     * Assigned in onViewCreated, so any callback or lifecycle method that reaches it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: GatewayOnlinePresenter

    /**
     * Each getter calls findViewById through requireView() on every access and caches nothing, so
     * using one before the view exists or after it is destroyed throws IllegalStateException.
     */
    private val passwordValidateEditText: PasswordStrengthEditText get() = requireView().findViewById<PasswordStrengthEditText>(R.id.passwordValidateEditText)
    private val wifiNameValidateEditText: ValidateEditText get() = requireView().findViewById<ValidateEditText>(R.id.wifiNameValidateEditText)
    private val detectGatewayBlurView: BlurView get() = requireView().findViewById<BlurView>(R.id.detectGatewayBlurView)
    private val detectPodsCard: NodeDetectionCard get() = requireView().findViewById<NodeDetectionCard>(R.id.detectPodsCard)
    private val dynamicCard: NodeScanResultCard get() = requireView().findViewById<NodeScanResultCard>(R.id.dynamicCard)

    override val layout: Int = R.layout.fragment_gateway_online

    /**
     * Assigned in onViewCreated before setupPlacementTipsAdapter and the other callbacks use it.
     */
    private lateinit var placementTips: SpringAnimatedViewPager
    /**
     * Starts true, and nothing in this class sets it back to true. Once any card or prompt clears
     * it, resetPlacementTips can no longer restart the tips animation.
     */
    private var placementTipsPending = true
    /**
     * Created on the first onCreateAnimator call and reused for later transitions.
     */
    private var cardAnimator: EntanglementAnimator? = null
    /**
     * Holds the last snackbar created by showError or showWpaSecurityWarning, so a second warning
     * is dropped while one is still shown.
     */
    private var snackbar: Snackbar? = null

    // Set once the user confirms that the modem was restarted
    private var modemRestartConfirmed = false
    override fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
    /**
     * The bound reference reads presenter when this method runs, so calling it before
     * onViewCreated throws.
     */
    override fun getLogoutAction(): () -> Unit = presenter::logout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = GatewayOnlinePresenter(this)
        (requireActivity().applicationContext as AppComponentHolder).appComponent.inject(presenter)
        // Must come before setupPlacementTipsAdapter, which pads the pager and sets its adapter.
        placementTips = view.findViewById(R.id.placementTipsCards)
        setupDetectionCards()
        setupPlacementTipsAdapter()
        disableInputsAndBlur()
    }

    override fun resetPlacementTips() {
        // Restarts the spring animation only while no result card has yet replaced the tips.
        if (placementTipsPending) {
            placementTips.startSpringAnimation()
        }
    }

    private fun disableInputsAndBlur() {
        // Both inputs stay disabled, and the gateway area is blurred for as long as this screen is
        // shown.
        wifiNameValidateEditText.isEnabled = false
        passwordValidateEditText.isEnabled = false
        detectGatewayBlurView.setupBlur(requireActivity())
    }

    private fun setupDetectionCards() {
        // Sets the card's top edge to the screen height, which puts it just below the visible area
        // until show moves it in.
        dynamicCard.setY(context.screenHeight())
        // The link goes both ways, so each card refers to the other.
        detectPodsCard.setEntangledView(dynamicCard)
        dynamicCard.setEntangledView(detectPodsCard)
        detectPodsCard.setDescription(
            resourceProvider().getString(
                R.string.stay_close_to_the_pod_while_we_find_it,
                R.string.stay_close_to_the_pod_while_we_find_it_business
            )
        )
    }

    private fun setupPlacementTipsAdapter() {
        // Pads each side by one eighth of the screen width, so a 1080 px wide screen gets 135 px
        // on each side. With clipToPadding off, the neighbouring pages show in that margin.
        val horizontalPadding = resources.displayMetrics.widthPixels / 8
        placementTips.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        placementTips.setClipToPadding(false)

        // Indexing list[0] throws if the provider returns no fragments.
        val list = placementFragmentProvider.createFragments(resourceProvider())
        (list[0] as? PlacementFragment)?.setOnPlacementReady {
            // 66 is the value of View.FOCUS_RIGHT, so the pager moves one page to the right once
            // the first placement page reports it is ready. Only the first page gets this
            // callback, and only when it is a PlacementFragment.
            placementTips.arrowScroll(66)
        }

        // Using childFragmentManager ties the page fragments to this fragment's lifecycle.
        val adapter = TroubleshootingPagerAdapter(childFragmentManager, list)
        placementTips.setAdapter(adapter)
    }

    override fun showPodAlreadyClaimed(serial: String, partnerBrandName: String, learnMoreAvailable: Boolean) {
        // Both branches build the same two-paragraph description joined by a blank line. They
        // differ only in whether a Learn More link is added.
        placementTips.stopSpringAnimation()
        if (learnMoreAvailable) {
            placementTipsPending = false
            dynamicCard.show(
                title = getString(R.string.claimed_pod_found),
                description = resourceProvider().getFormattedString(
                    R.string.pod_already_claimed_desc,
                    R.string.pod_already_claimed_desc_business,
                    R.string.pod_already_claimed_desc,
                    serial
                ) + "\n\n" + resourceProvider().getFormattedString(
                    R.string.the_original_owner_needs_to_delete_the_pod,
                    R.string.the_original_owner_needs_to_delete_the_pod_business,
                    R.string.the_original_owner_needs_to_delete_the_pod,
                    partnerBrandName
                ),
                linkAction = getString(R.string.learn_more),
                primaryAction = getString(R.string.dialog_okay),
                onLinkAction = ::learnMore,
                onPrimaryAction = presenter::onDismissDialog
            )
        } else {
            placementTipsPending = false
            dynamicCard.show(
                title = getString(R.string.claimed_pod_found),
                description = resourceProvider().getFormattedString(
                    R.string.pod_already_claimed_desc,
                    R.string.pod_already_claimed_desc_business,
                    R.string.pod_already_claimed_desc,
                    serial
                ) + "\n\n" + resourceProvider().getFormattedString(
                    R.string.the_original_owner_needs_to_delete_the_pod,
                    R.string.the_original_owner_needs_to_delete_the_pod_business,
                    R.string.the_original_owner_needs_to_delete_the_pod,
                    partnerBrandName
                ),
                primaryAction = getString(R.string.dialog_okay),
                onPrimaryAction = presenter::onDismissDialog
            )
        }
    }

    override fun showError(throwable: Throwable) {
        // Monitoring stops even when the method then returns early because a snackbar is already
        // showing. It resumes only when the user taps Retry or onResume runs again.
        presenter.stopMonitoring()
        if (snackbar?.isShown == true) return
        snackbar = snackbarProvider.createSnackbarWithMessage(
            requireContext(),
            dynamicCard,
            throwable.message,
            R.string.retry
        ) {
            presenter.startMonitoring()
            snackbar?.dismiss()
        }
        snackbar?.show()
    }

    override fun stopDetectionAnimation() {
        detectPodsCard.stopScanning()
    }

    override fun setSsidTitle(ssid: String) {
        detectPodsCard.setTitle(ssid)
    }

    override fun navigateBack() {
        // Skips navigateUp while the fragment is already being removed, so a second back signal
        // cannot pop a further destination.
        if (isRemoving) return
        findNavController().navigateUp()
    }

    override fun showSetupScanResult() {
        placementTips.stopSpringAnimation()
        placementTipsPending = false
        // The presenter's support options decide whether the failure card offers phone support.
        // Its support action goes through contactSupport.
        dynamicCard.showSetupFailure(
            context,
            ::contactSupport,
            presenter.supportOptions().isPhoneSupportAvailable()
        )
    }

    override fun showWpaSecurityWarning() {
        // Follows the same pattern as showError, but uses a fixed string resource instead of the
        // throwable's message.
        presenter.stopMonitoring()
        if (snackbar?.isShown == true) return

        snackbar = snackbarProvider.createSnackbar(
            requireContext(),
            dynamicCard,
            R.string.wpa_security_not_configured_content,
            R.string.retry
        ) {
            presenter.startMonitoring()
            snackbar?.dismiss()
        }
        snackbar?.show()
    }

    override fun showSetupMinutes(minutes: Int) {
        detectPodsCard.setDescription(
            resources.getQuantityString(R.plurals.x_setting_up_wifi, minutes, minutes)
        )
    }

    override fun showFinalizingSetup() {
        detectPodsCard.setDescription(getString(R.string.finalize_wifi_setup))
    }

    override fun hideScanResult() {
        dynamicCard.dismiss()
        // The dismissed card has already cleared placementTipsPending, so this call leaves the
        // tips animation stopped.
        resetPlacementTips()
    }

    override fun showRestartPrompt(partnerBrandName: String, modemRestarted: Boolean) {
        placementTips.stopSpringAnimation()
        placementTipsPending = false
        // After the user confirms once, later prompts skip the modem question and go straight to
        // the pod-restarted card. The flag is not saved to the Bundle, so a recreated fragment
        // asks again.
        if (modemRestartConfirmed) {
            showPodRestartedDialog(partnerBrandName, modemRestarted)
        } else {
            dynamicCard.show(
                title = resourceProvider().getString(
                    R.string.did_you_restart_the_modem,
                    R.string.did_you_restart_the_modem_business
                ),
                description = resourceProvider().getString(
                    R.string.some_modems_require_a_reset,
                    R.string.some_modems_require_a_reset_business
                ),
                confirmAction = resourceProvider().getString(
                    R.string.yep_modem_restarted,
                    R.string.yep_modem_restarted_business
                ),
                onConfirmAction = {
                    modemRestartConfirmed = true
                    showPodRestartedDialog(partnerBrandName, modemRestarted)
                },
                isConfirmActionEmphasized = true
            )
        }
    }

    /**
     * The primary action goes to contactSupport and the secondary action opens the restart flow.
     */
    private fun showPodRestartedDialog(partnerBrandName: String, modemRestarted: Boolean) {
        placementTips.stopSpringAnimation()
        placementTipsPending = false
        dynamicCard.show(
            title = resourceProvider().getString(
                R.string.pod_restarted_title,
                R.string.pod_has_no_internet_business
            ),
            description = resourceProvider().getFormattedString(
                R.string.pod_restarted_description,
                R.string.make_sure_that_network_cable_is_connected_business,
                0,
                partnerBrandName
            ),
            primaryAction = resourceProvider().getString(
                R.string.pod_restarted_primary_action,
                R.string.pod_restarted_primary_action
            ),
            secondaryAction = resourceProvider().getString(
                R.string.pod_restarted_secondary_action,
                R.string.pod_restarted_secondary_action
            ),
            onPrimaryAction = ::contactSupport,
            onSecondaryAction = { openRestartFlow() }
        )
    }

    override fun openSupportChat() {
        navigate(OnboardingRoutes.supportChat())
    }

    private fun openRestartFlow() {
        navigate(
            OnboardingRoutes.restartFlow()
        )
    }

    /**
     * The web page is titled with the app_name string from the Zendesk SDK resources. The
     * analytics event is sent after navigate returns.
     */
    private fun learnMore() {
        navigate(
            OnboardingRoutes.webPage(
                getString(com.zendesk.sdk.R.string.app_name),
                getString(R.string.claimed_pod_found_url)
            )
        )
        analytics().trackEvent("Learn More tapped")
    }

    private fun contactSupport() {
        // Partner preferences choose between calling support and opening the support page. Only
        // the call path sends an analytics event.
        if (partnerPrefs.isCallSupportEnabled()) {
            supportLauncher.callSupport(requireContext())
            analytics().trackEvent("Onboarding - Call us")
        } else {
            supportLauncher.openSupportPage()
        }
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        // The animator is built once, with the normal animation duration and the ids of the tips
        // pager and both cards. It is then reused for every enter and exit transition.
        if (cardAnimator == null) {
            cardAnimator = EntanglementAnimator().setup(
                resources.getInteger(R.integer.anim_normal_duration),
                R.id.placementTipsCards,
                R.id.detectPodsCard,
                R.id.dynamicCard
            )
        }
        // cardAnimator is non-null here because the block above assigns it on first use.
        return cardAnimator!!.createAnimator(nextAnim, requireView())
    }

    override fun onResume() {
        super.onResume()
        // Monitoring runs only while the fragment is resumed.
        presenter.startMonitoring()
    }

    override fun onPause() {
        // Monitoring stops before super.onPause, so no presenter callback starts while the
        // fragment is pausing.
        presenter.stopMonitoring()
        super.onPause()
    }

    /**
     * Returns false when the host activity is not MainActivity. The blur is hidden and back
     * navigation happens only after the permission callback reports that permission was granted.
     */
    override fun onBackPressed(): Boolean = (activity as? MainActivity)?.ensureLocationPermission(this) { hasPermission ->
        if (hasPermission) {
            detectGatewayBlurView.hide()
            navigateBack()
        }
    } ?: false
}
