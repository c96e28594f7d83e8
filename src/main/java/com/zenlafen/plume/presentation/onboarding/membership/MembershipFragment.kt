/*
 * Runs the onboarding membership screen as the view for a MembershipPresenter, which is created
 * and injected in onViewCreated and then calls back into this fragment to set the header, loading
 * state, spinner state and navigation. The presenter runs only while the fragment is resumed:
 * onResume starts it and onPause stops it. startNetworkWatch shows a scan result card over a
 * blurred header area. It then waits for a connectivity broadcast that reports any available
 * network, hides the card and calls presenter.onDone. The done button, the retry action of the
 * security snackbar and the network watch all end in presenter.onDone.
 */
package com.zenlafen.plume.presentation.onboarding.membership

import android.animation.Animator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bd0.AppComponentHolder
import bf0.PresenterInjector
import com.google.android.material.snackbar.Snackbar
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.galdenix.common.ui.core.widgets.NodeScanResultCard
import com.galdenix.residential.ui.onboarding.widget.FragmentHeaderConstraintLayout
import com.zenlafen.plume.data.source.remote.api.NetworkHelper
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.ExitOnboardingSpinner
import com.zenlafen.plume.presentation.custom.ExitOnboardingSpinner.OnboardingState
import ek0.BaseOnboardingFragment
import ek0.MembershipEvents
import ek0.MembershipPresenter
import ek0.MembershipView
import eightbitlab.com.blurview.BlurView
import pi0.SnackbarProvider
import pi0.SupportLauncher
import uj.NavHelper
import xo0.ScreenBlurAlgorithm

class MembershipFragment : BaseOnboardingFragment(), MembershipView {
    /**
     * Not assigned in this class, so it must be set before showSecurityWarning runs or the
     * lateinit access throws.
     */
    lateinit var snackbarProvider: SnackbarProvider

    /**
     * Same requirement as snackbarProvider: contactSupport reads it only when the support action
     * on the scan card is used.
     */
    lateinit var supportLauncher: SupportLauncher

    /**
     * Assigned in onViewCreated, so onResume, onPause and every view callback depend on
     * onViewCreated having run first.
     */
    lateinit var presenter: MembershipPresenter

    /**
     * Built on the first onCreateAnimator call and reused for every later transition of this
     * fragment.
     */
    private var animationHelper: EntanglementAnimator? = null
    /**
     * Non-null from startNetworkWatch until a broadcast finds a network. While it is non-null,
     * onPause unregisters it and onResume registers it again.
     */
    private var connectivityReceiver: BroadcastReceiver? = null
    /**
     * Keeps the last security snackbar so a second warning is not stacked on a visible one and so
     * retry can dismiss it.
     */
    private var snackbar: Snackbar? = null

    override val layout: Int
        get() = R.layout.fragment_show_membership

    override fun onCreateAnimator(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animator {
        if (animationHelper == null) {
            animationHelper = EntanglementAnimator().setup(
                resources.getInteger(R.integer.anim_normal_duration),
                R.id.header,
                R.id.membership_animation,
                R.id.doneButton
            )
        }
        // requireView throws if the animator is requested before the fragment has a view.
        return animationHelper!!.createAnimator(nextAnim, requireView())
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
        // The receiver is unregistered but kept, so onResume can tell that a network watch is
        // still pending.
        if (connectivityReceiver != null) {
            requireActivity().unregisterReceiver(connectivityReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
        // Re-enables the done button on every resume, overriding any disabled state set earlier by
        // setOnboardingState.
        enableDoneButton()
        if (connectivityReceiver != null) {
            registerConnectivityReceiver()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets this fragment as its view before injection fills its dependencies.
        presenter = MembershipPresenter(this)
        val presenterInjector: PresenterInjector = AppComponentHolder.appComponent().presenterInjector()
        presenterInjector.inject(presenter)
        doneButton.setOnClickListener(View.OnClickListener { onDoneClick() })
        val decorView: View = requireActivity().window.decorView
        // The window background becomes the blur's frame clear drawable, so the blurred area is
        // painted over the same backdrop as the window.
        val windowForeground: Drawable? = decorView.background
        // Blurs the header's parent at radius 20 and keeps redrawing while that content changes.
        blurView.setupWith(header.parent as ViewGroup)
            .setFrameClearDrawable(windowForeground)
            .setBlurAlgorithm(ScreenBlurAlgorithm(activity))
            .setBlurRadius(20f)
            .setBlurAutoUpdate(true)
    }

    override fun setHeaderText(stringRes: Int, partnerName: String) {
        headerTextView.text = getString(stringRes, partnerName)
    }

    override fun showIdleState() {
        dispatchEvent(MembershipEvents.idle())
    }

    override fun showLoading() {
        dispatchEvent(MembershipEvents.loading(true))
    }

    override fun startNetworkWatch() {
        showScanCard()
        // A repeated call while a watch is active only shows the card again and never registers a
        // second receiver.
        if (connectivityReceiver == null) {
            // Retries once any network becomes available again
            connectivityReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (NetworkHelper.isAnyNetworkAvailable(context)) {
                        // Unregisters and clears the receiver before onDone, so later pause and
                        // resume calls leave it alone and this retry runs once.
                        activity!!.unregisterReceiver(connectivityReceiver)
                        connectivityReceiver = null
                        hideScanCard()
                        presenter.onDone()
                    }
                }
            }
            registerConnectivityReceiver()
        }
    }

    override fun showScanCard() {
        blurView.visibility = View.VISIBLE
        // Card content comes from the presenter's current scan result, and the card's action opens
        // support.
        dynamicCard.bind(context, { contactSupport() }, presenter.currentScanResult().toCardData())
    }

    fun hideScanCard() {
        dynamicCard.reset()
        blurView.visibility = View.GONE
    }


    override fun setOnboardingState(state: OnboardingState) {
        // The button is usable only in the Cancel state; any other state disables it.
        doneButton.isEnabled = state == OnboardingState.Cancel
        connectingSpinner.onboardingState = state
    }

    override fun showSecurityWarning() {
        // The presenter is stopped even when the early return below skips showing a new snackbar.
        presenter.stop()
        if (snackbar != null && snackbar!!.isShown) return
        snackbar = snackbarProvider.show(
            requireContext(),
            dynamicCard,
            R.string.wpa_security_not_configured_content,
            R.string.retry
        ) { onRetryClick() }
        // The provider returns the snackbar and show is called on it here. If a null is returned,
        // nothing is shown.
        snackbar?.show()
    }

    override fun enableDoneButton() {
        doneButton.isEnabled = true
    }

    override fun navigateToUpdatingPods() {
        NavHelper.navigate(this, R.id.action_membershipFragment_to_updatingPodsFragment)
    }

    private fun registerConnectivityReceiver() {
        val intentFilter = IntentFilter()
        // Listens for connectivity-change broadcasts; onReceive itself checks whether a network is
        // actually available.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        requireActivity().registerReceiver(connectivityReceiver, intentFilter)
    }

    private fun onDoneClick() {
        presenter.onDone()
    }

    private fun onRetryClick() {
        // Restarts the presenter that showSecurityWarning stopped, before asking it to finish
        // again.
        presenter.start()
        presenter.onDone()
        if (snackbar != null) snackbar!!.dismiss()
    }

    private fun contactSupport() {
        supportLauncher.openSupport(requireContext())
        analytics().trackEvent("Onboarding - Call us")
    }

    /**
     * Each of these properties looks its view up again through requireView, so it throws before
     * onViewCreated or after the view is destroyed.
     */
    private val doneButton: View
        get() = requireView().findViewById(R.id.doneButton)

    private val header: FragmentHeaderConstraintLayout
        get() = requireView().findViewById(R.id.header)

    private val blurView: BlurView
        get() = requireView().findViewById(R.id.blurView)

    private val dynamicCard: NodeScanResultCard
        get() = requireView().findViewById(R.id.dynamicCard)

    private val connectingSpinner: ExitOnboardingSpinner
        get() = requireView().findViewById(R.id.membershipConnectingToPlumeLayout)

    private val headerTextView: TextView
        get() = requireView().findViewById(R.id.headerTextView)
}
