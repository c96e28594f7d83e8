/*
 * Shows the faster-core placement tip as a do/don't slide. In the don't state three pod images sit
 * at their layout positions. In the do state they are animated to offsets read from dimension
 * resources, and the room image, button icons and label colours change to match. The view opens in
 * the don't state, and then a button tap or a delayed automatic switch to do, scheduled when the
 * menu becomes visible, calls applyPlacementState. That call marks the slide as shown and cancels
 * the pending switch, and onPause also cancels it, so the automatic switch does not override a
 * user's choice or update a paused fragment.
 */
package com.galdenix.node.onboarding.ui.gatewayonline.placementtips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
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

class FasterCorePlacementTipFragment : Fragment() {
    /**
     * Set once a tap or the automatic switch has applied a state; after that, setMenuVisibility no
     * longer schedules the automatic switch.
     */
    private var wasShown = false
    /**
     * State read by applyPlacementState: true means do (pods moved to their offsets), false means
     * don't (pods back at translation zero).
     */
    private var isGoodPlacement = false
    /**
     * SupervisorJob plus main dispatcher of the pending automatic switch, or null when none is
     * pending; cancelling it also cancels the coroutine launched in it.
     */
    private var animationContext: CoroutineContext? = null

    companion object {
        fun newInstance() = FasterCorePlacementTipFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_faster_core, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.faster_core_slide_title).setText(R.string.placement_tips_slide_title1)
        requireView().findViewById<TextView>(R.id.faster_core_slide_description).setText(R.string.placement_tips_slide_description1)
        // Both listeners set the state before applying it and pass true, which cancels any pending
        // automatic switch.
        getDoButton().setOnClickListener { isGoodPlacement = true; applyPlacementState(view, true) }
        getDontButton().setOnClickListener { isGoodPlacement = false; applyPlacementState(view, true) }
        // Draws the initial don't state without marking the slide shown, so the automatic switch
        // can still run later.
        applyPlacementState(requireView(), false)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && !wasShown) {
            // Main.immediate keeps the delayed view updates on the main thread, where view access
            // must happen.
            val initCoroutineContext = SupervisorJob() + Dispatchers.Main.immediate
            animationContext = initCoroutineContext
            CoroutineScope(requireNotNull(animationContext)).launch {
                // After 400 ms the slide switches itself to do, unless onPause or a tap has
                // cancelled this context first.
                delay(400L)
                // Skips the switch if the fragment is no longer resumed, and applies it only if a
                // view still exists.
                if (isResumed) {
                    isGoodPlacement = true
                    view?.also { applyPlacementState(it, true) }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending switch from touching the view while paused; wasShown stays false, so
        // becoming visible again reschedules it.
        animationContext?.also { it.cancel(null) }
        animationContext = null
    }

    private fun applyPlacementState(view: View, markViewAsShown: Boolean) {
        val firstPodImage = view.findViewById<View>(R.id.faster_core_first_pod_image)
        val secondPodImage = view.findViewById<View>(R.id.faster_core_second_pod_image)
        val thirdPodImage = view.findViewById<View>(R.id.faster_core_third_pod_image)
        val doLabel = view.findViewById<TextView>(R.id.faster_core_do_label)
        val dontLabel = view.findViewById<TextView>(R.id.faster_core_dont_label)
        val roomImage = view.findViewById<ImageView>(R.id.faster_core_room_do)
        val roomRes: Int
        if (isGoodPlacement) {
            // place pods to the DO position with animation
            animateTranslation(
                firstPodImage, resources.getDimension(R.dimen.placement_tips_good_pod1_x_offset), resources.getDimension(
                    R.dimen.placement_tips_good_pod1_y_offset
                )
            )
            animateTranslation(
                secondPodImage, resources.getDimension(R.dimen.placement_tips_good_pod2_x_offset), resources.getDimension(
                    R.dimen.placement_tips_good_pod2_y_offset
                )
            )
            animateTranslation(
                thirdPodImage, resources.getDimension(R.dimen.placement_tips_good_pod3_x_offset), resources.getDimension(
                    R.dimen.placement_tips_good_pod3_y_offset
                )
            )
            getDoButton().setImageResource(R.drawable.ic_icon_check_selected_do)
            getDontButton().setImageResource(R.drawable.ic_icon_x_unselected_do)
            roomRes = R.drawable.ic_gfx_floorplan_do
        } else {
            // place pods to the DON'T position
            animateTranslation(firstPodImage, 0f, 0f)
            animateTranslation(secondPodImage, 0f, 0f)
            animateTranslation(thirdPodImage, 0f, 0f)
            getDoButton().setImageResource(R.drawable.ic_icon_check_selected)
            getDontButton().setImageResource(R.drawable.ic_icon_x_unselected)
            roomRes = R.drawable.ic_gfx_floorplan_dont
        }
        roomImage.setImageResource(roomRes)

        if (isGoodPlacement) {
            doLabel.setTextHexColor(R.color.still_700)
            dontLabel.setTextHexColor(R.color.still_400)
        } else {
            doLabel.setTextHexColor(R.color.still_400)
            dontLabel.setTextHexColor(R.color.still_700)
        }

        // Cancelling here matters: if the user taps don't at 200 ms, the still-pending job would
        // otherwise flip the slide to do at 400 ms.
        if (markViewAsShown) {
            wasShown = true
            animationContext?.also { it.cancel(null) }
            animationContext = null
        }

    }

    private fun animateTranslation(view: View, translationX: Float, translationY: Float) {
        // Targets are absolute translations, so repeating a call with the same values leaves the
        // pod where it is.
        val interpolator = AccelerateDecelerateInterpolator()
        view.animate()
            .translationX(translationX)
            .setInterpolator(interpolator)
            .start()
        view.animate()
            .translationY(translationY)
            .setInterpolator(interpolator)
            .start()
    }

    /**
     * Looked up on every call through requireView, so it throws if called while the fragment has
     * no view.
     */
    private fun getDoButton(): ImageView = requireView().findViewById(R.id.faster_core_do_button)

    private fun getDontButton(): ImageView = requireView().findViewById(R.id.faster_core_dont_button)
}
