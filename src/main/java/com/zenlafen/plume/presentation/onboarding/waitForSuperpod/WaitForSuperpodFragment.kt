/*
 * Runs the onboarding screen that waits until pods are ready, sending lifecycle and Next-button
 * events to a WaitForSuperpodPresenter and letting that presenter drive the UI through the
 * WaitForSuperpodView callbacks. The presenter is created and injected in onViewCreated, so pause,
 * resume and every callback depend on that having run first. Most callbacks pair a change to the
 * progress indicators or texts with a new enabled state for the Next button, which starts out
 * disabled. Views are looked up from the current view, so callbacks work only while that view
 * exists.
 */
package com.zenlafen.plume.presentation.onboarding.waitForSuperpod

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import base.BaseFragment2
import branding.plural
import branding.text
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.ExitOnboardingSpinner
import com.zenlafen.plume.presentation.widget.AnimatedProgressBarIndeterminate
import core.AppComponentHolder
import superpod.SuperpodNavigation
import superpod.WaitForSuperpodPresenter
import superpod.WaitForSuperpodView
import views.hide

class WaitForSuperpodFragment :
    BaseFragment2(),
    WaitForSuperpodView {

    override fun getLayout() = R.layout.fragment_wait_for_superpod

    /**
     * Assigned in onViewCreated; because it is lateinit, reading it before that throws.
     */
    lateinit var presenter: WaitForSuperpodPresenter

    /**
     * Built on the first onCreateAnimator call and reused for every later transition of this
     * fragment.
     */
    private var transitionHelper: EntanglementAnimator? = null
    /**
     * Looked up from the current view on every access. The getters below query the view again on every access.
     */
    private val downloadSpinner: ExitOnboardingSpinner
        get() = requireView().findViewById(R.id.downloadUpdateConnectingToPlumeLayout) as ExitOnboardingSpinner

    val apiProgressBar: View
        get() = requireView().findViewById(R.id.apiProgressBar)
    val nextButton: View
        get() = requireView().findViewById(R.id.btnNext)
    val header: View
        get() = requireView().findViewById(R.id.header)
    val headerTextView: TextView
        get() = requireView().findViewById(R.id.headerTextView)
    val subHeaderTextView: TextView
        get() = requireView().findViewById(R.id.subHeaderTextView)
    val podsCountProgressBar: AnimatedProgressBarIndeterminate
        get() = requireView().findViewById(R.id.podsCountProgressBar)
    val waitingForPodsTextView: TextView
        get() = requireView().findViewById(R.id.waitingForPodsTextView)
    val downloadImage: ImageView
        get() = requireView().findViewById(R.id.downloadImg)

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        if (transitionHelper == null) {
            transitionHelper = EntanglementAnimator().setup(
                resources.getInteger(R.integer.anim_normal_duration),
                R.id.header,
                R.id.apiProgressBar,
                R.id.downloadImg,
                R.id.waitingForPodsTextView,
                R.id.podsCountProgressBar,
                R.id.btnNext
            )
        }

        // requireView() throws when the fragment has no view, so this depends on the animator
        // being requested after the view was created.
        return transitionHelper!!.createAnimator(nextAnim, requireView())
    }

    override fun onPause() {
        super.onPause()

        presenter.pause()
    }

    override fun onResume() {
        super.onResume()

        presenter.resume()
    }

    /**
     * Stops waiting: the spinner is hidden and Next is enabled, so the user can go on even though
     * some pods are not ready.
     */
    override fun onPodsNotReady() {
        hide(podsCountProgressBar)
        setNextButtonEnabled(true)
        waitingForPodsTextView.text = getString(R.string.one_or_more_pods_are_still_not_ready)
    }

    override fun navigateForward() {
        navigate(SuperpodNavigation.forward())
    }

    override fun setApiLoading(isLoading: Boolean) {
        // Next is clickable only while no API call runs, and the progress bar shows only while one
        // does.
        setNextButtonEnabled(isLoading.not())
        apiProgressBar.isVisible = isLoading
    }

    override fun showPodsRemaining(remaining: Int) {
        // With remaining = 2, Next is disabled and the plural text for 2 is shown. With 0 or a
        // negative count, both indicators become invisible but keep their layout space, and Next's
        // enabled state is left unchanged.
        if (remaining > 0) {
            setNextButtonEnabled(false)
            podsCountProgressBar.isVisible = true
            waitingForPodsTextView.isVisible = true
            waitingForPodsTextView.text =
                textContext().plural(R.plurals.waiting_for_x_pods, R.plurals.waiting_for_x_pods_business, quantity = remaining)
        } else {
            podsCountProgressBar.isInvisible = true
            waitingForPodsTextView.isInvisible = true
        }
    }

    override fun navigateToNext() {
        navigate(SuperpodNavigation.toNext())
    }

    override fun updateSpinnerStatus(state: ExitOnboardingSpinner.OnboardingState) {
        // Next is enabled only in the Cancel state; any other state disables it.
        setNextButtonEnabled(state == ExitOnboardingSpinner.OnboardingState.Cancel)
        downloadSpinner.onboardingState = state
    }

    override fun setNextButtonEnabled(enabled: Boolean) {
        nextButton.isEnabled = enabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Creates the presenter with this fragment as its view, stores it, and hands it to the app
        // component for injection before any of its methods are used below.
        AppComponentHolder.appComponent().inject(WaitForSuperpodPresenter(this).also { presenter = it })
        headerTextView.text =
            textContext().text(R.string.waiting_for_superpod, R.string.waiting_for_superpod_business)
        subHeaderTextView.text =
            textContext().text(R.string.we_will_continue_after_the_superpod_is_ready, R.string.we_will_continue_after_the_superpod_is_ready_business)
        podsCountProgressBar.isVisible = true
        podsCountProgressBar.startAnimation()
        header.isVisible = true
        waitingForPodsTextView.isVisible = true
        downloadImage.isVisible = true
        downloadImage.setImageResource(R.drawable.gfx_firmware_update_01_downloading)

        // Clicks go to presenter.next(). The button starts disabled, so taps have no effect until
        // a view callback enables it.
        nextButton.setOnClickListener { presenter.next() }
        setNextButtonEnabled(false)
    }
}
