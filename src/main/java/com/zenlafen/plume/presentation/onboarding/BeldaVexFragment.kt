/*
 * Drives an onboarding screen of setup step cards. On view creation it notifies the view model,
 * wires the click listeners, resets the onboarding-cancelled flag and picks which group of step
 * cards to show from the pod-setup preference. Step cards navigate directly through
 * BeldaVexNavigation, passing the advanced-setup flag. The setup-options, sign-out and back
 * buttons defer to the view model, whose rendered state sets button visibility and the
 * isStepComplete flag that onBackPressed checks first. Every view getter calls requireView on each
 * access, so they only work while the view exists.
 */
package com.zenlafen.plume.presentation.onboarding

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import c30.DestinationMapper
import c30.UserManager
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.galdenix.residential.presentation.onboarding.BeldaVexViewModel
import com.galdenix.residential.ui.onboarding.widget.StepsCardView
import com.zenlafen.plume.iguana.R
import javax.inject.Inject
import ky.ViewState
import oj.setVisible
import oj.show
import t20.DestinationMapperProvider
import uj0.AssignDeviceListAdapter
import uj0.BeldaVexArgs
import uj0.BeldaVexNavigation
import vh0.AccountSession
import xz.BeldaVexViewState

/**
 * Also serves as a DestinationMapperProvider by exposing the injected destinationMapper.
 */
class BeldaVexFragment : AssignDeviceListAdapter(), DestinationMapperProvider {

    interface AdvancedSetupProvider {
        /**
         * Its result is read fresh on each step-card click and passed into the navigation
         * destination.
         */
        fun isAdvancedSetupEnabled(): Boolean
    }

    @Inject
    lateinit var isAdvancedSetupEnabledProvider: AdvancedSetupProvider

    @Inject
    lateinit var appPrefs: AccountSession

    @Inject
    lateinit var userManager: UserManager

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layout = R.layout.legacy_fragment_connect_pieces

    override val viewModel: BeldaVexViewModel by viewModels()

    private val navArgs: BeldaVexArgs by navArgs()

    private val restartModemStepCard: StepsCardView
        get() = requireView().findViewById(R.id.connect_pieces_restart_modem_step_card)
    private val connectPodToModemCard: View
        get() = requireView().findViewById(R.id.connect_pieces_connect_pod_to_modem_card)
    private val plugPodIntoPowerCard: View
        get() = requireView().findViewById(R.id.connect_pieces_plug_pod_into_power_card)
    private val ensureConnectionStepCard: View
        get() = requireView().findViewById(R.id.connect_pieces_ensure_connection_step_card)
    private val waitForModemStepCard: View
        get() = requireView().findViewById(R.id.connect_pieces_wait_for_modem_step_card)
    private val stepsGroup: View
        get() = requireView().findViewById(R.id.connect_pieces_steps_group)
    private val residentialGatewayStepsViewGroup: View
        get() = requireView().findViewById(R.id.connect_pieces_residential_gateway_steps_view_group)
    private val nextButton: View
        get() = requireView().findViewById(R.id.connect_pieces_next_button)

    private val setupOptionsButton: View
        get() = requireView().findViewById(R.id.connect_pieces_setup_options_button)

    private val signOutButton: View
        get() = requireView().findViewById(R.id.connect_pieces_sign_out_button)

    private val backButton: View
        get() = requireView().findViewById(R.id.connect_pieces_back_button)

    /**
     * Built lazily on the first animator request and reused for later transitions.
     */
    private var animationBuilder: EntanglementAnimator? = null

    /**
     * Copied from isSignOutVisible on each render and stays false until the first render, so
     * onBackPressed returns false immediately before then.
     */
    private var isStepComplete = false

    private fun setSetupOptionsVisible(isVisible: Boolean) {
        setupOptionsButton.setVisible(isVisible)
    }

    override fun isBackNavigationEnabled() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewReady()
        bindPrimaryClickListeners()
        // Cleared on every view creation, so a cancellation recorded by onBackPressed only lasts
        // until this screen is shown again.
        appPrefs.setOnboardingCancelled(false)
        if (appPrefs.getActiveLocationId() != null) {
            backButton.show()
        }

        // Not-set-up means the residential gateway layout: with isPodSetup() false the argument is
        // true, which shows residentialGatewayStepsViewGroup and hides stepsGroup.
        updateStepsVisibility(!appPrefs.isPodSetup())

        bindSecondaryClickListeners()
    }

    override fun createRetryAction(): () -> Unit {
        // The retry action does not repeat a request; it triggers the same sign-out as the
        // sign-out button.
        return { viewModel.onSignOutClicked() }
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws ClassCastException if any other ViewState subtype arrives here.
        renderViewState(viewState as BeldaVexViewState)
    }

    fun renderViewState(viewState: BeldaVexViewState) {
        setSetupOptionsVisible(viewState.isSetupOptionsVisible)
        backButton.setVisible(viewState.isBackButtonVisible)
        signOutButton.setVisible(viewState.isSignOutVisible)
        isStepComplete = viewState.isSignOutVisible
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        if (animationBuilder == null) {
            animationBuilder = EntanglementAnimator()
                .configure(
                    resources.getInteger(R.integer.anim_normal_duration),
                    R.id.connect_pieces_header_view,
                    R.id.connect_pieces_restart_modem_step_card,
                    R.id.connect_pieces_connect_pod_to_modem_card,
                    R.id.connect_pieces_plug_pod_into_power_card,
                    R.id.connect_pieces_next_button
                )
        }

        // animationBuilder is non-null here because the block above assigns it on first use.
        return animationBuilder!!.build(nextAnim, requireView())
    }

    private fun handleWaitForModemClick(view: View) {
        navigate(BeldaVexNavigation.waitForModem())
    }

    private fun handleConnectPodClick(view: View) {
        // The connect-pod, ensure-connection, restart-modem and plug-pod destinations all receive
        // the current advanced-setup flag; wait-for-modem takes none.
        navigate(BeldaVexNavigation.connectPodToModem(isAdvancedSetupEnabledProvider.isAdvancedSetupEnabled()))
    }

    private fun handleEnsureConnectionClick(view: View) {
        navigate(BeldaVexNavigation.ensureConnection(isAdvancedSetupEnabledProvider.isAdvancedSetupEnabled()))
    }

    private fun handleRestartModemClick(view: View) {
        navigate(BeldaVexNavigation.restartModem(isAdvancedSetupEnabledProvider.isAdvancedSetupEnabled()))
    }

    private fun handlePlugPodClick(view: View) {
        navigate(BeldaVexNavigation.plugPodIntoPower(isAdvancedSetupEnabledProvider.isAdvancedSetupEnabled()))
    }

    private fun handleSetupOptionsClick(view: View) {
        viewModel.onSetupOptionsClicked()
    }

    private fun handleSignOutClick(view: View) {
        viewModel.onSignOutClicked()
    }

    private fun handleBackClick(view: View) {
        viewModel.onBackClicked()
    }

    private fun handleNextClick(view: View) {
        // The destination depends only on the isSetup navigation argument, not on any rendered
        // state.
        val destination = BeldaVexNavigation.next(
            navArgs.isSetup,
        )
        navigate(destination)
    }

    override fun onBackPressed(): Boolean {
        // Branches are tried in order and the first match wins: for example, with isStepComplete
        // true and a pending session, the session is cleared and false is returned without
        // navigating or checking the location.
        return when {
            !isStepComplete -> {
                false
            }
            userManager.isSessionPending() -> {
                userManager.clearPendingSession()
                false
            }
            appPrefs.getActiveLocationId() != null -> {
                // Clears any pending session and records the cancellation before leaving setup,
                // and returns true after navigating to the exit destination.
                userManager.clearPendingSession()
                appPrefs.setOnboardingCancelled(true)
                navigate(BeldaVexNavigation.exitSetup(false))
                true
            }
            else -> super.onBackPressed()
        }
    }

    private fun bindPrimaryClickListeners() {
        restartModemStepCard.setOnClickListener { handleRestartModemClick(it) }
        connectPodToModemCard.setOnClickListener { handleConnectPodClick(it) }
        plugPodIntoPowerCard.setOnClickListener { handlePlugPodClick(it) }
        ensureConnectionStepCard.setOnClickListener { handleEnsureConnectionClick(it) }
        waitForModemStepCard.setOnClickListener { handleWaitForModemClick(it) }
    }

    private fun bindSecondaryClickListeners() {
        setupOptionsButton.setOnClickListener { handleSetupOptionsClick(it) }
        signOutButton.setOnClickListener { handleSignOutClick(it) }
        backButton.setOnClickListener { handleBackClick(it) }
        nextButton.setOnClickListener { handleNextClick(it) }
    }

    private fun updateStepsVisibility(isResidentialGateway: Boolean) {
        // The two groups are kept mutually exclusive: exactly one is VISIBLE and the other GONE.
        stepsGroup.visibility = if (!isResidentialGateway) View.VISIBLE else View.GONE
        residentialGatewayStepsViewGroup.visibility = if (isResidentialGateway) View.VISIBLE else View.GONE
    }
}
