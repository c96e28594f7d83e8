/*
 * Shows the connect-power onboarding step. The transition animator for its five view ids is built
 * on the first transition and kept for later ones. The dismiss button goes back one destination.
 * The need-help link is shown or hidden by the navigation argument and opens the modem help
 * screen.
 */
package com.zenlafen.plume.presentation.onboarding.beldaVex

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.setUp.ModemHelpActivity
import j10.BaseFragment2
import ti0.setVisible
import yj0.ConnectPowerFragmentArgs

class ConnectPowerFragment : BaseFragment2() {
    override val layout: Int = R.layout.fragment_connect_power
    private val navArgs by navArgs<ConnectPowerFragmentArgs>()

    private var animationHelper: EntanglementAnimator? = null

    /**
     * These getters look the view up again on each access, so they work only while the fragment
     * has a view.
     */
    private val needHelpView: View get() = requireView().findViewById(R.id.needHelp)
    private val dismissButton: View get() = requireView().findViewById(R.id.dismissButton)

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        // The helper is built lazily and cached, so later transitions reuse the same duration and
        // element order.
        if (animationHelper == null) {
            animationHelper = EntanglementAnimator().configure(
                resources.getInteger(R.integer.anim_normal_duration),
                R.id.connectPowerTitle, R.id.plugPodImg, R.id.connectPowerDesc,
                R.id.needHelp, R.id.dismissButton
            )
        }
        // requireView() throws if a transition is requested while no view exists.
        return animationHelper!!.createAnimator(nextAnim, requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
        needHelpView.setVisible(navArgs.showNeedHelp())
        needHelpView.setOnClickListener { ModemHelpActivity.start(context) }
    }
}
