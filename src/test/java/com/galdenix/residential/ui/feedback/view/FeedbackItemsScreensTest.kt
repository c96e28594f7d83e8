/*
 * Hosts the main navigation graph starting at one feedback item screen and records every analytics
 * event's properties. tick lays out a list and clicks the checkboxes of the given rows in order,
 * and sendWithoutContact writes the comment, submits and declines contact. The negative test ticks
 * two items, moves on to the custom feedback screen and expects both item labels and the comment
 * in the one event sent. The positive test ticks row 0, row 2 and row 0 again, leaving only row 2
 * ticked.
 */
package com.galdenix.residential.ui.feedback.view

import analytics.AnalyticsManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import com.galdenix.common.ui.checklist.CheckListItemView
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feedback's positive and negative item screens: the ticked items go into the feedback sent. */
@RunWith(RobolectricTestRunner::class)
class FeedbackItemsScreensTest {

    private val events = mutableListOf<Map<String, Any?>>()
    private lateinit var host: NavHostFragment

    private fun start(destination: Int): NavController {
        // Each start adds a listener to the app's analytics manager; every event's properties land
        // in events for the test to read.
        AppComponentHolder.appComponent().analyticsManager
            .addListener(AnalyticsManager.Listener { _, properties -> events.add(properties) })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        // The nested residential graph starts at the chosen feedback screen and the outer graph
        // starts at that nested graph.
        navController.graph = navController.navInflater.inflate(R.xml.nav_main).apply {
            (findNode(R.id.nav_residential) as NavGraph).setStartDestination(destination)
            setStartDestination(R.id.nav_residential)
        }
        idle()
        return navController
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen(): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun tick(list: Int, vararg rows: Int) {
        val recyclerView = screen().findViewById<RecyclerView>(list)
        // measure(0, 0) uses unspecified specs; the fixed layout then creates the rows so they can
        // be read by child index.
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1000, 2000)
        // A row index given twice toggles its checkbox back off.
        rows.forEach { (recyclerView.getChildAt(it) as CheckListItemView).checkBox.performClick() }
    }

    private fun sendWithoutContact(comment: String) {
        screen().findViewById<EditText>(R.id.user_custom_feedback_edittext).setText(comment)
        screen().findViewById<View>(R.id.user_custom_feedback_submit_button).performClick()
        idle()
        screen().findViewById<View>(R.id.user_feedback_contact_details_no_thanks_button).performClick()
        idle()
    }

    @Test
    fun theTickedNegativeItemsAreSentWithTheComment() {
        val navController = start(R.id.negativeUserFeedbackFragment)
        tick(R.id.user_negative_feedback_items_list, 0, 1)
        screen().findViewById<View>(R.id.user_feedback_next_button).performClick()
        idle()
        assertEquals(R.id.customUserFeedbackFragment, navController.currentDestination?.id)

        sendWithoutContact("Drops at night")
        // single fails unless exactly one analytics event was recorded, so the send must log once.
        val sent = events.single()
        assertEquals("Slow internet", sent["negative_feedback_0"])
        assertEquals("Connection drops", sent["negative_feedback_1"])
        assertEquals("Drops at night", sent["comment"])
    }

    @Test
    fun anItemTickedAgainIsNotSent() {
        start(R.id.positiveUserFeedbackFragment)
        // Row 0 is ticked and unticked, so only row 2 stays ticked.
        tick(R.id.user_positive_feedback_items_list, 0, 2, 0)
        screen().findViewById<View>(R.id.user_positive_feedback_next_button).performClick()
        idle()

        sendWithoutContact("")
        // Keys are numbered among the ticked items, not by row: row 2's label goes under
        // positive_feedback_0 and no positive_feedback_1 is sent.
        assertEquals("Easy to set up", events.single()["positive_feedback_0"])
        assertEquals(null, events.single()["positive_feedback_1"])
    }
}
