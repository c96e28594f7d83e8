/*
 * Checks ModemHelpActivity's content for one partner setting. Before the screen is built, the test
 * writes KEY_SUPER_POD false and KEY_MARKET CA into the partner_prefs shared preferences. It then
 * expects two pager pages, the pod wording on the multiple-rooms and VoIP cards, and no children
 * in View_verizonModem. tearDown takes down the controller if one was built.
 */
package com.zenlafen.plume.presentation.setUp

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zenlafen.plume.iguana.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import partner.PartnerPrefs

/** A partner whose kit starts with pods, outside the US, gets the pod pictures and texts and no TV-service card. */
@RunWith(RobolectricTestRunner::class)
class ModemHelpActivityTest {

    private var controller: ActivityController<ModemHelpActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun podKitOutsideTheUsGetsThePodCards() {
        val context = RuntimeEnvironment.getApplication()
        // commit, not apply, so the values are written synchronously before the activity below is
        // created.
        context.getSharedPreferences("partner_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean(PartnerPrefs.KEY_SUPER_POD, false)
            .putString(PartnerPrefs.KEY_MARKET, "CA").commit()
        controller = Robolectric.buildActivity(ModemHelpActivity::class.java).setup()
        val screen = controller!!.get()
        // Idling lets work posted during setup finish before the views are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, screen.findViewById<ViewPager>(R.id.ViewPager_container1).adapter!!.count)
        assertEquals(context.getString(R.string.plume_setup_can_be_started_pod),
            screen.findViewById<ViewGroup>(R.id.View_multipleRooms).findViewById<TextView>(R.id.instruction).text.toString())
        // No children means that card was left empty for this market.
        assertEquals(0, screen.findViewById<ViewGroup>(R.id.View_verizonModem).childCount)
        assertEquals(context.getString(R.string.modem_help_voip_instruction_pod),
            screen.findViewById<ViewGroup>(R.id.View_voipPhone).findViewById<TextView>(R.id.instruction).text.toString())
    }
}
