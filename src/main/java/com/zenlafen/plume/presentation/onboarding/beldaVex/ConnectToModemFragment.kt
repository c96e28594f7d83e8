/*
 * Shows the connect-to-modem onboarding step and takes its need-help flag from the modem
 * navigation arguments. One cached animator moves the title, image, description, help link and
 * dismiss button. Dismiss pops back one destination. The help link appears only when the argument
 * asks for it and opens the modem help screen.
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
import yj0.ModemFragmentArgs

class ConnectToModemFragment : BaseFragment2() {
    override val layout: Int = R.layout.fragment_connect_to_modem
    private val navArgs by navArgs<ModemFragmentArgs>()

    private var animationHelper: EntanglementAnimator? = null

    /**
     * Each access calls findViewById on the current view, so it cannot be used before
     * onViewCreated or after the view is destroyed.
     */
    private val needHelpView: View get() = requireView().findViewById(R.id.needHelp)
    private val dismissButton: View get() = requireView().findViewById(R.id.dismissButton)

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        // The animator is configured only on the first call, and the same instance serves every
        // later enter or exit transition.
        if (animationHelper == null) {
            animationHelper = EntanglementAnimator().configure(
                resources.getInteger(R.integer.anim_normal_duration),
                R.id.connectModemTitle, R.id.connectImg, R.id.connectToModemDesc,
                R.id.needHelp, R.id.dismissButton
            )
        }
        return animationHelper!!.createAnimator(nextAnim, requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
        // Hidden unless the navigation argument sets showNeedHelp.
        needHelpView.setVisible(navArgs.showNeedHelp())
        needHelpView.setOnClickListener { ModemHelpActivity.start(context) }
    }
}
