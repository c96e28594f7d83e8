/*
 * Shows the partner's terms page in a web view with accept and cancel actions. The page is
 * reloaded from partnerPrefs on every resume, and the actions are revealed and the progress bar
 * hidden only when a page finishes while no error snackbar is held. A load error replaces any
 * current snackbar with one whose retry dismisses it and reloads. Pausing drops the snackbar so
 * the next successful load can reveal the actions again.
 */
package com.zenlafen.plume.presentation.onboarding

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.addCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.galdenix.common.ui.webview.PlumeWebView
import com.zenlafen.plume.iguana.R
import fd0.PartnerPrefs
import javax.inject.Inject
import oj.hide
import oj.show
import pi0.SnackbarProvider
import ti0.FragmentNavigator
import uj0.BaseOnboardingFragment
import uj0.TermsNavigation

class TermsFragment : BaseOnboardingFragment() {
    override val layout = R.layout.fragment_terms

    @Inject
    lateinit var partnerPrefs: PartnerPrefs

    @Inject
    lateinit var snackbarProvider: SnackbarProvider

    private val acceptButton: MaterialButton
        get() = requireView().findViewById(R.id.acceptButton)
    private val cancelButton: MaterialButton
        get() = requireView().findViewById(R.id.cancelButton)
    private val webView: PlumeWebView
        get() = requireView().findViewById(R.id.webView)
    private val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.progressBar)
    private val launchActionsLayout: View
        get() = requireView().findViewById(R.id.launchActionsLayout)

    private var snackbar: Snackbar? = null

    private var animationBuilder: EntanglementAnimator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics().trackScreen(
            "OnBoarding",
            "Onboarding - TC"
        )

        acceptButton.setOnClickListener { handleAcceptClick(it) }
        cancelButton.setOnClickListener { handleCancelClick(it) }

        setupWebViewCallbacks()

        // Tied to the view lifecycle, so the callback goes away with the view; it removes itself
        // before closing so it cannot handle a second back press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            remove()
            FragmentNavigator.close(this@TermsFragment)
        }
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        if (animationBuilder == null) {
            animationBuilder = EntanglementAnimator()
                .configure(
                    resources.getInteger(R.integer.anim_normal_duration),
                    R.id.webView,
                    R.id.launchActionsLayout
                )
        }

        return animationBuilder!!.build(nextAnim, requireView())
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume also recovers from an error left behind when the screen was
        // paused.
        webView.loadUrl(partnerPrefs.getTermsUrl())
    }

    override fun onPause() {
        super.onPause()
        snackbar?.dismiss()
        // Nulling the reference, not only dismissing it, lets the onPageFinished check reveal the
        // actions after the reload.
        snackbar = null
        webView.pause()
    }

    private fun setupWebViewCallbacks() {
        webView.setOnPageFinished {
            if (snackbar == null) { // Don't show actions when snackbar is showing
                launchActionsLayout.show()
                progressBar.hide()
            }
        }

        webView.setOnPageError {
            // Dismissing first keeps repeated errors from stacking several snackbars.
            snackbar?.dismiss()
            snackbar = snackbarProvider.create(
                requireActivity(),
                launchActionsLayout,
                R.string.page_failed_to_load,
                R.string.retry
            ) {
                snackbar?.dismiss()
                // Cleared before reloading so the resulting page-finished callback is allowed to
                // show the actions.
                snackbar = null
                webView.loadUrl(partnerPrefs.getTermsUrl())
            }
            snackbar?.show()
        }
    }

    private fun handleAcceptClick(view: View) {
        // Navigation is triggered before the accept click is tracked.
        navigate(TermsNavigation.acceptTerms())
        analytics().trackClick(
            "Onboarding - TC Accept"
        )
    }

    private fun handleCancelClick(view: View) {
        FragmentNavigator.close(this)
    }
}
