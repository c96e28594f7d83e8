/*
 * Creates a static placement-tip slide with newInstance from a title, a description and a
 * drawable, attaches it to a bare FragmentActivity, and checks that its two text views show the
 * given strings. The looper is idled after commitNow so that any work the view posts during setup
 * has run before the texts are read.
 */
package com.galdenix.node.onboarding.ui.gatewayonline.placementtips

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A static placement-tip slide shows the tip it is made with. */
@RunWith(RobolectricTestRunner::class)
class StaticPlacementTipFragmentTest {

    @Test
    fun showsItsTitleAndDescription() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val slide = StaticPlacementTipFragment.newInstance("Keep pods apart", "One room between pods", R.drawable.alert_badge_high)

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, slide).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Keep pods apart", slide.requireView().findViewById<TextView>(R.id.set_up_slide_title).text.toString())
        assertEquals("One room between pods", slide.requireView().findViewById<TextView>(R.id.set_up_slide_description).text.toString())
    }
}
