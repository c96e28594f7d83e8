package com.galdenix.residential.ui.feedback.view

import analytics.AnalyticsManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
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

/** The feedback's comment and contact details screens, on the app's navigation graph and data store. */
@RunWith(RobolectricTestRunner::class)
class UserFeedbackFlowTest {

    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    private lateinit var host: NavHostFragment

    private fun start(): NavController {
        AppComponentHolder.appComponent().analyticsManager
            .addListener(AnalyticsManager.Listener { name, properties -> events.add(name to properties) })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        navController.graph = navController.navInflater.inflate(R.xml.nav_main).apply {
            val residential = findNode(R.id.nav_residential) as NavGraph
            // The thank-you screen is not in the build yet: a plain screen stands in for it.
            (residential.findNode(R.id.submittedUserFeedbackFragment) as FragmentNavigator.Destination)
                .setClassName(Fragment::class.java.name)
            residential.setStartDestination(R.id.customUserFeedbackFragment)
            setStartDestination(R.id.nav_residential)
        }
        idle()
        return navController
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
        assertFalse(contactMe.isEnabled)
        screen().findViewById<EditText>(R.id.input_field_edit_text).setText("me@home.example")
        contactMe.performClick()
        idle()

        assertEquals(R.id.submittedUserFeedbackFragment, navController.currentDestination?.id)
        assertEquals(true, navController.currentBackStackEntry?.arguments?.getBoolean("isDescriptionLong"))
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

        assertEquals(false, navController.currentBackStackEntry?.arguments?.getBoolean("isDescriptionLong"))
        assertEquals("", events.single().second["email"])
    }
}
