/*
 * Shows the download-update onboarding step as the passive view of a DownloadUpdatePresenter. The
 * fragment creates the presenter once its view exists and passes Next taps and pause/resume to it.
 * The presenter calls back through the view methods here to toggle Next, set the spinner state and
 * navigate. Screen transitions animate a fixed list of view ids through a TransitionHelper that is
 * reused.
 */
package com.zenlafen.plume.presentation.onboarding.update

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.zenlafen.plume.PlumeApplication
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.ExitOnboardingSpinner
import com.zenlafen.plume.ui.BaseOnboardingFragment
import com.zenlafen.plume.ui.onboarding.TransitionHelper
import com.zenlafen.plume.ui.onboarding.update.DownloadUpdatePresenter
import com.zenlafen.plume.ui.onboarding.update.DownloadUpdateView

class DownloadUpdateFragment : BaseOnboardingFragment(), DownloadUpdateView {
    /**
     * Assigned in onViewCreated. The fragment lifecycle runs that before onResume and onPause, so
     * both find it set; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: DownloadUpdatePresenter
    /**
     * Built on the first onCreateAnimator call and reused, so configure runs only once per
     * fragment instance.
     */
    private var transition: TransitionHelper? = null

    override val layout: Int
        get() = R.layout.fragment_download_update

    override fun navigateToHome() {
        findNavController().navigate(R.id.action_downloadUpdateFragment_to_homeScreenFragment)
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.btnNext).isEnabled = isEnabled
    }

    override fun setOnboardingStatus(status: ExitOnboardingSpinner.OnboardingState) {
        // Next is enabled only when the state equals Cancel; every other spinner state disables
        // it.
        setNextEnabled(status == ExitOnboardingSpinner.OnboardingState.Cancel
        )
        requireView().findViewById<ExitOnboardingSpinner>(
            R.id.downloadUpdateConnectingToPlumeLayout
        ).onboardingState = status
    }

    override fun navigateTo(actionResId: Int) {
        findNavController().navigate(actionResId)
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {

        if (transition == null) {
            transition = TransitionHelper().apply {
                configure(
                    resources.getInteger(R.integer.anim_normal_duration),
                    R.id.header,
                    R.id.apiProgressBar,
                    R.id.downloadImg,
                    R.id.waitingForPodsTextView,
                    R.id.podsCountProgressBar,
                    R.id.btnNext
                )
            }
        }
        // nextAnim goes straight to the helper, and view!! throws if the fragment has no view when
        // the animator is requested.
        return transition!!.createAnimator(nextAnim, view!!)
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
        // The presenter gets its dependencies inside apply, before the Next listener below exists,
        // so a click cannot reach a presenter that has not been injected.
        presenter = DownloadUpdatePresenter(this).apply {
            PlumeApplication.appComponent().inject(this)
        }

        view.findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {
            presenter.onNextClicked()
        }
    }
}
