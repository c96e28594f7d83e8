/*
 * Checks that the troubleshooting activity's start launches it, and that its pager holds two
 * pages: the check page, then the reboot page. Robolectric only records the intent on the host, so
 * the intent is replayed into a new controller to build the activity.
 */
package com.zenlafen.plume.presentation.home

import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlumeDownTroubleshootingActivityTest {

    @Test
    fun cloudDownGuideHasTheCheckPageThenTheRestartPage() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PlumeDownTroubleshootingActivity.start(host)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(PlumeDownTroubleshootingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val pager = activity.findViewById<ViewPager>(R.id.ViewPager_troubleshooting)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(activity.getString(R.string.plume_down_check_title),
            pager.findViewById<TextView>(R.id.troubleshootingTitle).text.toString())

        // Moving to page 1 and idling lets the adapter create that page's fragment;
        // instantiateItem then returns the fragment already there, so its view can be read.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val restart = (pager.adapter!!.instantiateItem(pager, 1) as androidx.fragment.app.Fragment).requireView()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.plume_down_reboot_title),
            restart.findViewById<TextView>(R.id.troubleshootingTitle).text.toString())
    }
}
