/*
 * Builds placement-tip slides from a list of three tips, then checks the slide classes in order,
 * the title argument of the last slide, and the view-tips callback. It also checks that the
 * faster-core slide's DO label changes colour on a timer. The slides are attached one at a time to
 * a bare FragmentActivity. Making the faster-core slide's menu visible is what the test uses to
 * start the colour change, which it observes by advancing the main looper 500 ms.
 */
package com.galdenix.node.onboarding.ui.gatewayonline.placementtips

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import placement.PlacementTip
import java.util.concurrent.TimeUnit

/** The placement-tip slides: their order, and the faster-core slide turning to DO by itself. */
@RunWith(RobolectricTestRunner::class)
class PlacementTipFragmentsProviderTest {

    @Test
    fun slidesComeInOrderAndTheAnimatedOneTurnsToDo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var viewTipsTapped = false
        // The trailing lambda is the view-tips callback; the flag shows whether the first slide's
        // button reaches it.
        val slides = PlacementTipFragmentsProvider(activity).createPlacementTipFragments(
            listOf(PlacementTip.AvoidMetals.INSTANCE, PlacementTip.NoTip.INSTANCE, PlacementTip.EmptyTip.INSTANCE)
        ) { viewTipsTapped = true }

        // Three tips give four slides: a view-tips slide comes first, and the AvoidMetals tip ends
        // up last as a static slide.
        assertEquals(
            listOf(ViewTipsFragment::class, FasterCorePlacementTipFragment::class, PlugInPlacementTipFragment::class, StaticPlacementTipFragment::class),
            slides.map { it::class }
        )
        assertEquals("Avoid metal", slides[3].requireArguments().getString("EXTRA_TITLE"))

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, slides[0]).commitNow()
        slides[0].requireView().findViewById<android.view.View>(R.id.view_tips_button).performClick()
        assertTrue(viewTipsTapped)

        val fasterCore = slides[1]
        // replace rather than add, so only the faster-core slide sits in the content view when its
        // label is read.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fasterCore).commitNow()
        val doLabel = fasterCore.requireView().findViewById<TextView>(R.id.faster_core_do_label)
        assertEquals(ContextCompat.getColor(activity, R.color.still_400), doLabel.currentTextColor)
        // Before this call the label keeps the still_400 colour; the visibility change is what
        // sets the colour change going.
        fasterCore.setMenuVisibility(true)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(ContextCompat.getColor(activity, R.color.still_700), doLabel.currentTextColor)
    }
}
