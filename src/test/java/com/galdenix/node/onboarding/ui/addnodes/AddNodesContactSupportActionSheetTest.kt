package com.galdenix.node.onboarding.ui.addnodes

import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import cloud.standin.CloudStandIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenlafen.plume.iguana.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The add-nodes support sheet, opened by its destination on the app's graph. */
@RunWith(RobolectricTestRunner::class)
class AddNodesContactSupportActionSheetTest {

    @Before
    fun startCloud() {
        CloudStandIn.start()
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun offersTheConfiguredChannelsAndHandsTheChosenOneBack() {
        // No fetch here: the values of an earlier test's fetch go, these defaults answer.
        FirebaseRemoteConfig.getInstance().reset()
        // These three keys are what the rows are checked against; the call number is also the
        // value expected back in the result bundle.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("faq_link" to "https://support.test/faq", "call_us_number" to "5551234", "contact_us_email" to "")
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A bare NavHostFragment made the primary navigation fragment lets the test set the graph
        // itself instead of relying on an activity's own.
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        // Starting at signIn leaves a screen under the sheet, so leaving the sheet can be checked
        // at the end.
        navController.graph = navController.navInflater.inflate(R.xml.nav_main).apply { setStartDestination(R.id.signIn) }
        var result: Bundle? = null
        // Listening on the host's child fragment manager, with the activity as lifecycle owner,
        // catches results set by fragments shown inside the host.
        host.childFragmentManager.setFragmentResultListener("contactSupportDialog", activity) { _, bundle -> result = bundle }

        navController.navigate(R.id.addNodesContactSupportActionSheet)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<AddNodesContactSupportActionSheet>().single()
        val root = sheet.requireView().findViewById<LinearLayout>(R.id.action_sheet_root_view)
        val deadline = System.currentTimeMillis() + 5000
        // The loop sleeps before each idle so background work can post the rows; it stops at three
        // children or at the deadline.
        while (root.childCount < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The title, then questions and call: no e-mail is configured and no chat exists.
        val labels = (0 until root.childCount).map { root.getChildAt(it).findViewById<TextView>(R.id.action_sheet_item_label).text.toString() }
        assertEquals(listOf("Contact support", "Support questions", "Call us"), labels)
        // Index 2 is the Call us row, since the title sits at index 0.
        root.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("5551234", result?.getString("contactSupportDialogActionCallUs"))
        // Checks only that the sheet is no longer the current destination after the click.
        assertNotEquals(R.id.addNodesContactSupportActionSheet, navController.currentDestination?.id)
    }
}
