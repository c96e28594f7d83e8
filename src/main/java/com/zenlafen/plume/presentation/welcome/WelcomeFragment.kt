/*
 * Turns each WelcomeViewModel view state into a header title plus a set of action buttons inflated
 * into one holder layout, then shows any message error. Every render clears the holder, so only
 * the buttons for the current state exist. Button taps either call back into the view model, open
 * BuyPodActivity, or navigate through the nav graph, and some taps are logged to the analytics
 * tracker first. The views are looked up in onViewCreated, and the render methods rely on those
 * lateinit fields being assigned by then.
 */
package com.zenlafen.plume.presentation.welcome

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.zenlafen.bell.presentation.SignInHeader
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.pod.BuyPodActivity
import javax.inject.Inject
import onboarding.BaseFragment
import onboarding.WelcomeViewModel
import state.ErrorState
import util.FragmentNavigator
import util.ViewUtils

class WelcomeFragment : BaseFragment<WelcomeViewModel.ViewState>() {

    override val layout = R.layout.fragment_welcome
    override val statusBarColor = R.color.transparent

    @Inject
    override lateinit var viewModel: WelcomeViewModel

    /**
     * Pressing back calls the view model's logout through a bound function reference rather than
     * simply popping the screen.
     */
    override val backAction
        get() = viewModel::logout

    //view
    private lateinit var header: SignInHeader
    private lateinit var buttonsHolderLayout: LinearLayout

    private var welcomeFlag: Boolean = false

    override fun isWelcomeFlagSet(): Boolean {
        return welcomeFlag
    }

    override fun renderViewState(viewState: WelcomeViewModel.ViewState) {
        // Clearing first stops repeated renders from stacking inflated layouts. It also keeps the
        // later findViewById calls on the holder unambiguous, because only one copy of each button
        // id exists.
        buttonsHolderLayout.removeAllViews()
        when (viewState.buttons) {
            is WelcomeViewModel.ViewState.ButtonState.ManageNetwork -> showManageNetworkButtons(
                viewState.titleRes
            )
            is WelcomeViewModel.ViewState.ButtonState.InstallPods -> showInstallPodsButtons(
                viewState.titleRes
            )
            is WelcomeViewModel.ViewState.ButtonState.Mts -> showMtsButtons(viewState.titleRes)
            is WelcomeViewModel.ViewState.ButtonState.AccountNotFound -> {
                // This branch inflates no buttons, so the holder stays empty behind the dialog.
                showAccountNotFoundDialog()
            }
        }
        showError(viewState.error)
    }

    /**
     * Both dialog buttons call retry, so the user cannot dismiss the dialog without triggering a
     * retry. The tag passed to show() lets the child fragment manager find this dialog again.
     */
    fun showAccountNotFoundDialog() {

        val grantDialogFragment = BlurredDialogFragment.create(
            resources.getString(R.string.account_not_found_title),
            resources.getString(R.string.account_not_found_desc),
            getString(R.string.ok)
        )
        grantDialogFragment.setOnPrimaryClick {
            viewModel.retry()
        }
        grantDialogFragment.setOnSecondaryClick {
            viewModel.retry()
        }
        // Non-cancelable means back presses and outside taps do nothing, which leaves the buttons
        // as the only way out.
        grantDialogFragment.isCancelable = false
        grantDialogFragment.show(childFragmentManager, "BELL_PROVISIONING_ERROR_DIALOG")
    }

    /**
     * Every tap event shares the same category and screen name, and only the action string
     * changes, for example "Install" or "Learn".
     */
    fun trackTapAction(action: String) {
        analyticsTracker.trackEvent(
            "OnBoarding",
            "Onboarding - Welcome Landing PrePurchase",
            mapOf("Tap on Action" to action)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The screen view is logged once each time the activity is created, separately from the
        // per-tap events.
        analyticsTracker.trackScreen("OnBoarding", "Onboarding - Welcome Landing PrePurchase")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentNavigator.inject(this)

        viewModel.start()

        header = view.findViewById(R.id.headerSignIn)
        buttonsHolderLayout = view.findViewById(R.id.buttonsHolderLayout)
    }

    /**
     * Only ShowMessage errors are shown. A null error or any other ErrorState subtype is ignored
     * here.
     */
    private fun showError(error: ErrorState?) {
        if (error is ErrorState.ShowMessage) {
            showMessage(null, error.messageRes)
        }
    }

    private fun showManageNetworkButtons(titleRes: Int) {
        // The title resource is resolved first and inserted as the format argument of
        // welcome_to_the_bell.
        header.title = getString(R.string.welcome_to_the_bell, getString(titleRes))
        // With attach = true the inflated layout is added to the holder, so its buttons can be
        // found through the holder right after.
        ViewUtils.inflate(buttonsHolderLayout, R.layout.welcome_central_buttons_layout, attach = true)
        val topButton = buttonsHolderLayout.findViewById<MaterialButton>(R.id.topButtonCentral)
        val bottomButton = buttonsHolderLayout.findViewById<MaterialButton>(R.id.bottomButtonCentral)
        topButton.text = getString(R.string.manage_my_network)
        bottomButton.text = getString(R.string.learn_about_whole_home_wifi)
        // Each click handler takes a View parameter so that its function reference fits
        // View.OnClickListener.
        topButton.setOnClickListener(::onManageNetworkClick)
        bottomButton.setOnClickListener(::onLearnClick)
    }

    private fun showInstallPodsButtons(titleRes: Int) {
        header.title = getString(R.string.welcome_to_the_bell, getString(titleRes))
        ViewUtils.inflate(buttonsHolderLayout, R.layout.welcome_central_buttons_layout, attach = true)
        val topButton = buttonsHolderLayout.findViewById<MaterialButton>(R.id.topButtonCentral)
        val bottomButton = buttonsHolderLayout.findViewById<MaterialButton>(R.id.bottomButtonCentral)
        topButton.text = getString(R.string.install_pods)
        // In this state, managing the network is the secondary action, and it reaches the same
        // view model call as the primary one in the manage-network state.
        bottomButton.text = getString(R.string.manage_my_network)
        topButton.setOnClickListener(::onInstallPodsClick)
        bottomButton.setOnClickListener(::onManageNetworkSecondaryClick)
    }

    /**
     * Uses the OTT title format and a different layout, and only wires installPodsButtonMTS.
     * Anything else in that layout keeps whatever it was inflated with.
     */
    private fun showMtsButtons(titleRes: Int) {
        header.title = getString(
            R.string.welcome_to_the_bell_ott,
            getString(titleRes)
        )
        ViewUtils.inflate(buttonsHolderLayout, R.layout.welcome_mts_buttons_layout, attach = true)
        val bottomButton = buttonsHolderLayout.findViewById<MaterialButton>(R.id.installPodsButtonMTS)
        bottomButton.setOnClickListener(::onInstallPodsMtsClick)
    }

    /**
     * This path logs no tap event, and what happens next is left to the view model.
     */
    private fun onManageNetworkClick(view: View) {
        viewModel.manageNetwork()
    }

    private fun onLearnClick(view: View) {
        trackTapAction("Learn")
        BuyPodActivity.start(requireContext())
    }

    private fun onInstallPodsClick(view: View) {
        trackTapAction("Install")
        findNavController().navigate(R.id.action_welcome_to_addMoreWifi)
    }

    private fun onManageNetworkSecondaryClick(view: View) {
        viewModel.manageNetwork()
    }

    private fun onInstallPodsMtsClick(view: View) {
        trackTapAction("Install")
        // Logs the same "Install" action as onInstallPodsClick but navigates to a different
        // destination.
        findNavController().navigate(R.id.action_welcome_to_connectThePieces)
    }
}
