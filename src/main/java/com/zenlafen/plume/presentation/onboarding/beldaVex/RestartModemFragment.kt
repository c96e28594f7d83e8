/*
 * Shows the restart-modem onboarding step. Its transition animator covers the title, image,
 * description, help link and dismiss button, and it is created once and reused. Dismiss navigates
 * up. The need-help link's visibility follows the modem navigation arguments, and the link opens
 * the modem help screen. The description text is chosen in code from a standard and a business
 * string resource.
 */
package com.zenlafen.plume.presentation.onboarding.beldaVex

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.setUp.ModemHelpActivity
import j10.BaseFragment2
import jm0.ResourceProvider
import yj0.ModemFragmentArgs

class RestartModemFragment : BaseFragment2() {
    override val layout: Int = R.layout.fragment_restart_modem
    private val navArgs by navArgs<ModemFragmentArgs>()

    private var animationHelper: EntanglementAnimator? = null

    private val needHelpView: View get() = requireView().findViewById(R.id.needHelp)
    /**
     * Typed as TextView because onViewCreated sets its text. Like the other getters, it looks the
     * view up again on each access.
     */
    private val restartModemDescView: TextView get() = requireView().findViewById(R.id.restartModemDesc)
    private val dismissButton: View get() = requireView().findViewById(R.id.dismissButton)

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        // Built once, so the element ids and duration are fixed after the first transition.
        if (animationHelper == null) {
            animationHelper = EntanglementAnimator().configure(
                resources.getInteger(R.integer.anim_normal_duration),
                R.id.restartModemTitle, R.id.restartImg, R.id.restartModemDesc,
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
        // GONE also takes the link out of the layout when help is not wanted.
        needHelpView.setVisibility(if (navArgs.showNeedHelp()) View.VISIBLE else View.GONE)
        needHelpView.setOnClickListener { ModemHelpActivity.start(context) }

        // Both the standard and business string ids are passed, and the provider returns one of
        // them for the fragment's resource context, replacing the layout's text.
        restartModemDescView.text = ResourceProvider.getBusinessAwareString(resourceContext(), R.string.restart_your_modem_desc,
            R.string.restart_your_modem_desc_business
        )

    }
}
