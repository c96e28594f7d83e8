/*
 * Runs the onboarding step that scans for a gateway node and shows what the scan found. The
 * fragment builds a presenter from its injected dependencies and starts it on resume and stops it
 * on pause. The presenter reports back through the view interface, and the fragment fills the
 * result card with the matching state: claimed node, no membership, node not responding or
 * Bluetooth off. Errors go to a snackbar whose retry action restarts the presenter. The detection
 * card and the result card are linked to each other so that one cached animator can move them
 * together during fragment transitions.
 */
package com.zenlafen.plume.presentation.onboarding.detectgateway

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.galdenix.common.ui.core.widgets.NodeDetectionCard
import com.galdenix.common.ui.core.widgets.NodeScanResultCard
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.onboarding.OnBoardingManager
import eightbitlab.com.blurview.BlurView
import partner.PartnerPrefs
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import util.ContextUtils
import util.PermissionHelper
import ui.ViewUtils
import support.SnackbarProvider
import support.SupportLauncher
import extensions.keyboardHeightChanges
import extensions.setupBlur
import wifi.WifiCredentialsProvider
import email.EmailLauncher
import gateway.BaseOnboardingFragment
import gateway.DetectGatewayDirections
import gateway.DetectGatewayPresenter
import gateway.DetectGatewayView
import gateway.DetectGatewayViewModel

class DetectGatewayFragment : BaseOnboardingFragment(), DetectGatewayView {

    /**
     * These dependencies are assigned from outside the class. onCreateView reads four of them to
     * build the presenter, so they must be set before the view is created, or a lateinit access
     * exception is thrown.
     */
    lateinit var onBoardingManager: OnBoardingManager
    lateinit var partnerPrefs: PartnerPrefs
    lateinit var wifiCredentialsProvider: WifiCredentialsProvider
    lateinit var supportLauncher: SupportLauncher
    lateinit var emailLauncher: EmailLauncher
    lateinit var snackbarProvider: SnackbarProvider

    /**
     * Navigation arguments for this screen. Only origin is read, and it is forwarded when
     * navigating to the Wi-Fi credentials screen.
     */
    private val viewModel: DetectGatewayViewModel by navArgs()
    /**
     * Assigned in onCreateView. onResume and onPause use it and always run after view creation in
     * the fragment lifecycle.
     */
    lateinit var presenter: DetectGatewayPresenter

    override val layout: Int = R.layout.fragment_detect_gateway
    /**
     * Disposed in onDestroyView. Once a CompositeDisposable is disposed, it disposes anything
     * added to it later right away.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built on the first onCreateAnimator call and reused by later calls, so it is configured only
     * once.
     */
    private var cardTransition: EntanglementAnimator? = null
    /**
     * Held so that the error paths can skip showing a second snackbar while one is visible, and so
     * that retry can dismiss it.
     */
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        presenter = DetectGatewayPresenter(this, onBoardingManager, partnerPrefs, wifiCredentialsProvider)
        return view
    }

    /**
     * Looked up on every access through requireView, so it is valid only while the fragment's view
     * exists.
     */
    private val blurView: BlurView
        get() = requireView().findViewById(R.id.gatewayOnlineBlurView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        blurView.setupBlur(requireActivity())
        setupDetectCards()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    /**
     * The presenter stops before super.onPause and starts after super.onResume, so it only runs
     * while the fragment is resumed.
     */
    override fun onPause() {
        presenter.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun navigateBack()  {
        // If the fragment is already being removed, calling navigateUp again could pop a further
        // destination, so the call returns early.
        if (isRemoving) {
            return
        }
        findNavController().navigateUp()
    }

    override fun showSupportPrompt() {
        // The phone-support flag comes from the presenter's partnerPrefs. The card receives the
        // call action together with that flag.
        dynamicCard.showContactSupport(context, { callSupport() }, presenter.partnerPrefs.hasPhoneSupport())
    }

    override fun requestConfirmation(): Boolean {
        // This returns true only when the host is MainActivity and ensureLocationPermission
        // returns true. Any other host gives false. When permission is granted, the callback hides
        // the blur overlay and navigates back.
        return (activity as? MainActivity)?.ensureLocationPermission(this) { isGranted ->
            if (isGranted) {
                ViewUtils.hide(blurView)
                navigateBack()
            }
        } == true
    }

    /**
     * On the first call, the animator is configured with the normal duration and the ids of the
     * two cards, then cached. Every call builds the transition from nextAnim and the current root
     * view.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        return (cardTransition
            ?: EntanglementAnimator()
                .configure(
                    resources.getInteger(R.integer.anim_normal_duration),
                    R.id.detectPodsCard,
                    R.id.dynamicCard
                )
                .also {
                    cardTransition = it
                })
            .createAnimator(nextAnim, requireView())
    }

    private fun setupDetectCards() {
        // The result card starts below the visible screen.
        dynamicCard.y = ContextUtils.getScreenHeight(requireContext()).toFloat()
        // Each card is linked to the other in both directions, so either one can refer to its
        // partner.
        detectPodsCard.setEntangledView(dynamicCard)
        dynamicCard.setEntangledView(detectPodsCard)
        detectPodsCard.setDescription(resourceProvider.getString(R.string.stay_close_to_the_pod_while_we_find_it, R.string.stay_close_to_the_pod_while_we_find_it_business))
    }

    override fun navigateToWifiCredentials(ssid: String) {
        // The scanned SSID and the origin from the arguments are passed on together.
        navigate(DetectGatewayDirections.actionToWifiCredentials(ssid = ssid, origin = viewModel.origin))
    }

    private fun joinPlume() {
        navigate(DetectGatewayDirections.actionToJoinPlume())
    }

    private fun learnMore() {
        navigate(DetectGatewayDirections.actionToWebView(
            getString(com.zendesk.sdk.R.string.app_name),
            getString(R.string.claimed_pod_found_url)
        ))

        // The tap is tracked after navigation has been requested.
        analyticsTracker.trackEvent("Learn More tapped")
    }

    /**
     * Both branches show the same title and body. The serial fills the first paragraph and the
     * brand fills the second, with a blank line between them. Only the owned-by-other branch adds
     * a Learn More button that opens the web view. Okay hands the dismissal to the presenter.
     */
    override fun showClaimedPod(serial: String, partnerBrandName: String, isOwnedByOther: Boolean) {
            if (isOwnedByOther)  {
                dynamicCard.update(
                    titleText = getString(R.string.claimed_pod_found),
                    bodyText = "${resourceProvider.getFormattedString(R.string.pod_already_claimed_desc, R.string.pod_already_claimed_desc_business, R.string.pod_already_claimed_desc, serial)}\n\n${resourceProvider.getFormattedString(R.string.the_original_owner_needs_to_delete_the_pod, R.string.the_original_owner_needs_to_delete_the_pod_business, R.string.the_original_owner_needs_to_delete_the_pod, partnerBrandName)}",
                    infoText = getString(R.string.learn_more),
                    confirmButtonText = getString(R.string.dialog_okay),
                    onInfoButtonClicked = { learnMore() },
                    onConfirmationClicked = { dismissDialog() }
                )
            } else {
                dynamicCard.update(
                    titleText = getString(R.string.claimed_pod_found),
                    bodyText = "${resourceProvider.getFormattedString(R.string.pod_already_claimed_desc, R.string.pod_already_claimed_desc_business, R.string.pod_already_claimed_desc, serial)}\n\n${resourceProvider.getFormattedString(R.string.the_original_owner_needs_to_delete_the_pod, R.string.the_original_owner_needs_to_delete_the_pod_business, R.string.the_original_owner_needs_to_delete_the_pod , partnerBrandName)}",
                    confirmButtonText = getString(R.string.dialog_okay),
                    onConfirmationClicked = { dismissDialog() }
                )
            }
    }

    override fun showMembershipNotFound(partnerBrandName: String) {
        // The brand name is formatted into the purchase button label. Tapping that button goes to
        // the join screen, and the screen view is tracked.
        dynamicCard.update(
            titleText = getString(R.string.membership_not_found),
            bodyText = getString(R.string.if_you_dont_have_membership_pack),
            confirmButtonText = getString(R.string.buy_membership, partnerBrandName),
            onConfirmationClicked = { joinPlume() }
        )
        analyticsTracker.trackScreen("OnBoarding", "Onboarding - Membership not found")
    }

    override fun showPodNotResponding(problemPersists: Boolean, serial: String?)  {
            // The title is built from the stay-close text, then a blank line, then the
            // power-outlet and try-another-pod sentences separated by one space, then another
            // blank line. The persist question is added only when problemPersists is true;
            // otherwise the title ends in two newlines. The dismiss label is null unless the
            // problem persists, and the dismiss action always routes to contactSupport.
            dynamicCard.update(
                titleText =  StringBuilder().apply {
                    append("${resourceProvider.getString(R.string.stay_close_to_pod, R.string.stay_close_to_pod_business)}\n\n")
                    append(resourceProvider.getString(R.string.check_power_outlet, R.string.check_power_outlet_business))
                    append(" ")
                    append(getString(R.string.try_another_pod))
                    append("\n\n")
                    append(if (problemPersists) getString(R.string.does_problem_sitll_persist) else "")
                }.toString(),
                dismissButtonText = if (problemPersists) getString( R.string.contact_support_button) else null,
                onDismissClicked = { contactSupport(partnerPrefs.hasPhoneSupport(), serial) }
            )
    }

    override fun showWifiError() {
        // Loading and the presenter are stopped before the duplicate check, so a second Wi-Fi
        // error still stops them even when no new snackbar appears.
        detectPodsCard.stopLoading()
        presenter.stop()
        if (snackbar?.isShown == true) return
        snackbar = snackbarProvider.createSnackbar(requireContext(), dynamicCard,
            R.string.wpa_security_not_configured_content, R.string.retry) { onWifiRetryClicked(it) }
        snackbar?.show()
    }

    override fun showError(throwable: Throwable) {
        // Unlike showWifiError, this path leaves the detection card's loading state unchanged.
        presenter.stop()
        if (snackbar?.isShown == true) return
        snackbar = snackbarProvider.createMessageSnackbar(requireContext(), dynamicCard,
            throwable.message, R.string.retry) { onErrorRetryClicked(it) }
        snackbar?.show()
    }

    private fun onWifiRetryClicked(view: View)  {
        // The presenter restarts before the snackbar is dismissed. The clicked view is not used.
        presenter.start()
        snackbar?.dismiss()
    }

    private fun onErrorRetryClicked(view: View)  {
        presenter.start()
        snackbar?.dismiss()
    }


    override fun setCardLoading(loading: Boolean) {
        if (loading) detectPodsCard.startLoading() else detectPodsCard.stopLoading()
    }

    override fun showBluetoothPrompt() {
        // The spinner is stopped before the Bluetooth prompt replaces the card content.
        setCardLoading(false)
        dynamicCard.update(
            titleText = getString(R.string.please_turn_on_bluetooth),
            bodyText = getString(R.string.one_more_thing),
            confirmButtonText = getString(R.string.turn_on_bluetooth),
            onConfirmationClicked = { turnOnBluetooth() }
        )
    }

    /**
     * Keyboard height changes come from the hosting activity.
     */
    override fun observeKeyboardHeight(): Observable<Int> {
        return requireActivity().keyboardHeightChanges()
    }

    override fun hideResultCard() {
        dynamicCard.hide()
    }

    /**
     * The caller passes the phone-support flag as isPartnerOwned. When it is true, the phone line
     * is called. Otherwise an email is sent only when the serial is neither null nor blank, so a
     * null or blank serial does nothing.
     */
    private fun contactSupport(isPartnerOwned: Boolean, serial: String?) {
        if(isPartnerOwned) {
            callSupport()
        } else {
            serial?.let {
                if (serial.isBlank()) return@let
                sendSupportEmail(serial)
            }
        }
    }

    private fun turnOnBluetooth() {
        PermissionHelper.requestBluetoothEnable(activity)
    }

    private fun callSupport() {
        supportLauncher.launch(requireContext())
        analyticsTracker.trackEvent("Onboarding - Call us")
    }

    private fun sendSupportEmail(serial: String) {
        emailLauncher.launch(serial)
    }

    private fun dismissDialog() {
        // The Okay buttons on the claimed-node card send their dismissal here.
        presenter.onDialogDismissed()
    }

    /**
     * Both cards are looked up on every access and need the view to exist, which is why
     * setupDetectCards runs from onViewCreated.
     */
    private val detectPodsCard: NodeDetectionCard get() = requireView().findViewById(R.id.detectPodsCard)
    private val dynamicCard: NodeScanResultCard get() = requireView().findViewById(R.id.dynamicCard)
}
