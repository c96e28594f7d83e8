/*
 * Opens the weak pod troubleshooting guide through PodTroubleshootingActivity.start, the same
 * entry that receives the pod. The tests check the title, the page count and the first page's
 * text. Both expect the same title and three pages, whether or not the node carries a POOR_HEALTH
 * alert.
 */
package com.zenlafen.plume.presentation.pod

import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zenlafen.plume.domain.entity.alert.Alert
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The weak pod guide, opened from the pods list's row menu, which hands over the pod. */
@RunWith(RobolectricTestRunner::class)
class PodTroubleshootingActivityTest {

    /**
     * Builds a bare host activity only so start() has a context to launch from; the intent it
     * produced, which carries the node, then builds the activity under test.
     */
    private fun open(node: Node): PodTroubleshootingActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PodTroubleshootingActivity.start(host, node)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(PodTroubleshootingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun thePodsAlertOpensTheThreeStepGuide() {
        val node = Node("AB12CD34EF").apply {
            nickname = "Living room"
            alerts = listOf(Alert(Alert.Type.POOR_HEALTH, alertChangedAt = Date(1_700_000_000_000)))
        }
        val activity = open(node)

        assertEquals("Living room has a weak connection", activity.findViewById<TextView>(R.id.TextView_title).text.toString())
        val pager = activity.findViewById<ViewPager>(R.id.ViewPager_troubleshooting)
        assertEquals(3, pager.adapter!!.count)
        // The first page's text is formatted with the pod's nickname, so the expected value comes
        // from the same resource filled with "Living room".
        assertEquals(activity.getString(R.string.pod_troubleshooting_first_description, "Living room"),
            pager.findViewById<TextView>(R.id.troubleshootingDescription).text.toString())
    }

    @Test
    fun aPodWithoutAlertsOpensTheGuide() {
        val node = Node("AB12CD34EF").apply { nickname = "Living room" }
        val activity = open(node)

        assertEquals("Living room has a weak connection", activity.findViewById<TextView>(R.id.TextView_title).text.toString())
        assertEquals(3, activity.findViewById<ViewPager>(R.id.ViewPager_troubleshooting).adapter!!.count)
    }
}
