/*
 * Onboarding screen that offers automatic login or the standard account login, and lets the
 * presenter decide where automatic login leads. The presenter is injected and attached in
 * onAttach, receives the account list from the navigation arguments in onCreateView, and is told
 * in onDestroyView when the view goes away. In return the presenter calls this view's methods to
 * navigate to home, welcome or enablement, to show an error or to show the account-not-found
 * dialog. Analytics records the screen and each tap under the same onboarding category.
 */
package com.zenlafen.plume.presentation.autoip

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import autoipselect.AutoIpSelectNavArgs
import autoipselect.AutoIpSelectPresenter
import autoipselect.AutoIpSelectView
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import prefs.DebugPrefs
import basefragment.BaseFragment2
import errormessage.ErrorMessages
import provisioning.ProvisioningError
import injection.FragmentInjector
import ti0.FragmentNavigator
import destinations.NavDestinations

class AutoIpSelectFragment : BaseFragment2(), AutoIpSelectView {

    private val layoutId = R.layout.fragment_auto_ip_select

    private val navigationArguments: AutoIpSelectNavArgs by navArgs()

    lateinit var presenter: AutoIpSelectPresenter

    private val statusBarColorId = R.color.transparent

    /**
     * Nothing shown here changes this flag, so isBackEnabled reports false.
     */
    private var backEnabled = false

    override fun getLayout() = layoutId

    override fun getStatusBarColor() = statusBarColorId

    override fun isBackEnabled() = backEnabled

    lateinit var debugPrefs: DebugPrefs

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
        // attachView relies on presenter having just been set by the injector, so these two calls
        // must stay in this order.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The account list goes to the presenter before the base class builds the view, so it is
        // there before any tap can reach the presenter.
        presenter.setAccountList(navigationArguments.accountList)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackScreen("OnBoarding", "Onboarding - Autologin")
        setupClickListeners(view)
    }

    override fun onDestroyView() {
        // The presenter is told before the base class tears down the view.
        presenter.onDestroyView()
        super.onDestroyView()
    }

    override fun showError(error: ProvisioningError) {
        handleError(error)
    }

    private fun handleError(error: ProvisioningError) {
        // Pending shows no message; only Failure and NetworkUnavailable show an error string.
        when (error) {
            is ProvisioningError.Failure -> {
                ErrorMessages.show(this, R.string.unknown_error)
            }

            is ProvisioningError.NetworkUnavailable -> {
                ErrorMessages.show(this, R.string.error_network_unavailable)
            }

            is ProvisioningError.Pending -> {}
        }
    }

    private fun setupClickListeners(view: View) {
        view.findViewById<View>(R.id.autoIDFrame).setOnClickListener { onAutoIdClicked(it) }
        view.findViewById<View>(R.id.standardLoginFrame).setOnClickListener { onStandardLoginClicked(it) }
        view.findViewById<View>(R.id.Header_signIn).setOnLongClickListener { onHeaderLongClicked(it) }
    }

    private fun onAutoIdClicked(view: View) {
        trackEvent("Tap on auto ip")
        presenter.onAutoIpSelected()
    }

    private fun onStandardLoginClicked(view: View) {
        trackEvent("Tap on With your account")
        findNavController().navigate(R.id.action_auto_ip_select_to_login)
    }

    private fun trackEvent(event: String) {
        analytics.trackEvent("OnBoarding", "Onboarding - Autologin", mapOf("Tap on Action" to event))
    }

    override fun navigateToHome() {
        findNavController().navigate(R.id.action_auto_ip_select_to_home)
    }

    override fun navigateToWelcome() {
        findNavController().navigate(R.id.action_auto_ip_select_to_welcome)
    }

    override fun navigateToEnablementFromHome() {
        // Enablement is opened with the arguments of the home destination. The pop-up is
        // inclusive, so this screen is removed from the back stack.
        findNavController().navigate(
            R.id.globalAction_to_enablement,
            NavDestinations.destinationFor(R.id.globalAction_to_home).arguments,
            NavOptions.Builder()
                .setPopUpTo(R.id.autoIpSelectFragment, true).build()
        )
    }

    override fun navigateToEnablementFromWelcome() {
        // Same as navigateToEnablementFromHome, but it uses the welcome destination's arguments.
        findNavController().navigate(
            R.id.globalAction_to_enablement,
            NavDestinations.destinationFor(R.id.globalAction_to_welcome).arguments,
            NavOptions.Builder()
                .setPopUpTo(R.id.autoIpSelectFragment, true).build()
        )
    }

    override fun showAccountNotFoundDialog() {
        val dialog = BlurredDialogFragment.create(
            resources.getString(R.string.account_not_found_title),
            resources.getString(R.string.account_not_found_desc),
            getString(R.string.ok)
        )
        // Not cancellable, so the dialog can be dismissed only through its OK button.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "BELL_PROVISIONING_ERROR_DIALOG")
    }

    private fun onHeaderLongClicked(view: View): Boolean {
        FragmentNavigator.openDebugMenu(this, debugPrefs.currentEnvironment())
        // Returning false reports the long press as not consumed, so the view may still handle the
        // touch as usual.
        return false
    }
}
