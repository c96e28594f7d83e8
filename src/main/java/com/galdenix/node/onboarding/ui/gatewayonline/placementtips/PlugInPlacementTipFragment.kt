/*
 * Shows the plug-in placement tip as a do/don't slide whose illustration, button icons and label
 * colours switch between the two states. The view opens in the don't state. A tap on either
 * button, or an automatic switch to do scheduled 400 ms after the menu becomes visible, calls
 * applyPlugInState. When markViewAsShown is true, that call sets wasShown and cancels the pending
 * switch, and onPause cancels the switch too, so a user's choice is not overridden and a paused
 * fragment is not updated.
 */
package com.galdenix.node.onboarding.ui.gatewayonline.placementtips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenlafen.plume.iguana.R
import extensions.setTextHexColor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlugInPlacementTipFragment : Fragment() {
    private var wasShown: Boolean = false
    /**
     * Context of the pending automatic switch, or null when none is pending; cancelling it stops
     * the delayed coroutine.
     */
    private var animationContext: CoroutineContext? = null

    companion object {
        fun newInstance() = PlugInPlacementTipFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_plug_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDoButton().setOnClickListener { applyPlugInState(isDo = true, markViewAsShown = true) }
        getDontButton().setOnClickListener { applyPlugInState(isDo = false, markViewAsShown = true) }
        // Initial don't state; markViewAsShown is false, so the automatic switch can still be
        // scheduled.
        applyPlugInState(isDo = false, markViewAsShown = false)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Schedules only while no state has been marked shown; after that, becoming visible again
        // keeps the current state.
        if (menuVisible && !wasShown) {
            val initCoroutineContext = SupervisorJob() + Dispatchers.Main.immediate
            animationContext = initCoroutineContext
            CoroutineScope(requireNotNull(animationContext)).launch {
                delay(400L)
                // applyPlugInState uses requireView, so the null check stops it from throwing if
                // the view was destroyed during the delay.
                if (isResumed && view != null) {
                    applyPlugInState(isDo = true, markViewAsShown = true)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending switch; wasShown stays false, so the next call with menuVisible true
        // schedules it again.
        animationContext?.also { it.cancel(null) }
        animationContext = null
    }

    private fun applyPlugInState(isDo: Boolean, markViewAsShown: Boolean) {
        if (isDo) {
            getDoButton().setImageResource(R.drawable.ic_icon_check_selected_do)
            getDontButton().setImageResource(R.drawable.ic_icon_x_unselected_do)
            requireView().findViewById<ImageView>(R.id.plug_in_description_image)
                .setImageResource(R.drawable.ic_gfx_plug_in_do)
            requireView().findViewById<TextView>(R.id.plug_in_do_label).setTextHexColor(R.color.still_700)
            requireView().findViewById<TextView>(R.id.plug_in_dont_label).setTextHexColor(R.color.still_400)
        } else {
            getDoButton().setImageResource(R.drawable.ic_icon_check_selected)
            getDontButton().setImageResource(R.drawable.ic_icon_x_unselected)
            requireView().findViewById<ImageView>(R.id.plug_in_description_image)
                .setImageResource(R.drawable.ic_gfx_plug_in_dont)
            requireView().findViewById<TextView>(R.id.plug_in_do_label).setTextHexColor(R.color.still_400)
            requireView().findViewById<TextView>(R.id.plug_in_dont_label).setTextHexColor(R.color.still_700)
        }
        // Cancelling here keeps a delayed switch from replacing a state the user has just tapped.
        if (markViewAsShown) {
            wasShown = true
            animationContext?.also { it.cancel(null) }
            animationContext = null
        }
    }

    private fun getDoButton(): ImageView = requireView().findViewById(R.id.plug_in_do_button)

    private fun getDontButton(): ImageView = requireView().findViewById(R.id.plug_in_dont_button)
}
