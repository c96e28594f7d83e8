/*
 * Drives the feedback flow in a bare AppCompatActivity whose NavHostFragment carries the app's
 * main graph, rewired so that the residential sub-graph opens straight on the comment screen.
 * start registers an analytics listener that records every event into events, then builds the
 * activity, attaches the host, sets the rewired graph and drains the main looper. screen answers
 * whichever fragment is the host's current primary fragment. Each test types or clicks, then calls
 * idle so queued navigation runs before it checks the destination, the thank-you text and the one
 * recorded analytics event.
 */
package com.galdenix.residential.ui.feedback.view

import analytics.AnalyticsManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feedback's comment, contact details and thank-you screens, on the app's navigation graph and data store. */
@RunWith(RobolectricTestRunner::class)
class UserFeedbackFlowTest {

    /**
     * Every analytics event the listener receives, as its name and properties; the tests call
     * single(), which fails on zero events or on several.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    /**
     * Set by start; screen reads its child fragment manager, so screen must not be called before
     * start.
     */
    private lateinit var host: NavHostFragment

    private fun start(): NavController {
        // Registered before the activity exists, so no event from the flow can be missed.
        AppComponentHolder.appComponent().analyticsManager
            .addListener(AnalyticsManager.Listener { name, properties -> events.add(name to properties) })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        // Inside apply, the nested residential graph starts on the comment screen and the root
        // starts on that nested graph, so setting the graph lands directly on the comment screen.
        navController.graph = navController.navInflater.inflate(R.xml.nav_main).apply {
            val residential = findNode(R.id.nav_residential) as NavGraph
            residential.setStartDestination(R.id.customUserFeedbackFragment)
            setStartDestination(R.id.nav_residential)
        }
        // Runs the queued fragment transaction for the start destination, so screen() has a view
        // to return.
        idle()
        return navController
    }

    /**
     * Runs every task waiting on the main looper, including the navigation transactions that
     * clicks post.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Looked up again on each call because every navigation replaces the primary fragment, so a
     * view kept across a navigation would belong to the old screen; requireView throws if the
     * fragment has no view yet.
     */
    private fun screen(): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    @Test
    fun theCommentAndTheEmailAreSentAndTheThankYouScreenFollows() {
        val navController = start()
        screen().findViewById<EditText>(R.id.user_custom_feedback_edittext).setText("Great coverage")
        screen().findViewById<View>(R.id.user_custom_feedback_submit_button).performClick()
        idle()
        assertEquals(R.id.contactDetailsUserFeedbackFragment, navController.currentDestination?.id)

        val contactMe = screen().findViewById<View>(R.id.user_feedback_contact_details_contact_me_button)
        screen().findViewById<EditText>(R.id.input_field_edit_text).setText("not an address")
        // The button is kept from before setText, with no navigation in between; text that is not
        // an email address leaves it disabled.
        assertFalse(contactMe.isEnabled)
        screen().findViewById<EditText>(R.id.input_field_edit_text).setText("me@home.example")
        contactMe.performClick()
        idle()

        assertEquals(R.id.submittedUserFeedbackFragment, navController.currentDestination?.id)
        assertEquals(
            screen().resources.getString(R.string.user_submitted_feedback_description_long),
            screen().findViewById<TextView>(R.id.subHeaderTextView).text.toString()
        )
        // Submitting the comment alone sends nothing, so the whole flow yields one event that
        // carries both the comment and the email.
        val (name, properties) = events.single()
        assertEquals("Submit Feedback", name)
        assertEquals("Great coverage", properties["comment"])
        assertEquals("me@home.example", properties["email"])
    }

    @Test
    fun noThanksSendsTheCommentAlone() {
        val navController = start()
        screen().findViewById<EditText>(R.id.user_custom_feedback_edittext).setText("Slow upstairs")
        screen().findViewById<View>(R.id.user_custom_feedback_submit_button).performClick()
        idle()
        screen().findViewById<View>(R.id.user_feedback_contact_details_no_thanks_button).performClick()
        idle()

        assertEquals(
            screen().resources.getString(R.string.user_submitted_feedback_description_short),
            screen().findViewById<TextView>(R.id.subHeaderTextView).text.toString()
        )
        // When the user declines contact, the email property is an empty string, not a missing key
        // or null.
        assertEquals("", events.single().second["email"])
        screen().findViewById<View>(R.id.user_submitted_feedback_close_button).performClick()
        idle()
        // Close leads back to the contact details destination, not out of the flow.
        assertEquals(R.id.contactDetailsUserFeedbackFragment, navController.currentDestination?.id)
    }
}
