/*
 * Checks the onboarding membership screen's done button against two subscription states served by
 * CloudStandIn. checkDone copies the default home JSON and writes the given status into its
 * subscription. It starts CloudStandIn on that copy and signs in with the customer and location
 * ids taken from the same JSON. It then opens membershipFragment and presses done. With
 * "membership" the flow must move on to updatingPodsFragment. With "mustPurchase" it must stay
 * put, show membership_not_found on the scan card, show the blur view and leave done enabled.
 */
package com.zenlafen.plume.presentation.onboarding.membership

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The onboarding's membership check, a destination of the main graph. */
@RunWith(RobolectricTestRunner::class)
class MembershipFragmentTest {

    /**
     * Null until checkDone builds the activity; tearDown's safe calls cover a test that fails
     * before that.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls for up to 5_000 ms, idling the main looper and sleeping 10 ms per round. A timeout
     * returns silently and is caught by the assertions that follow.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun checkDone(status: String): NavHostFragment {
        // Reads DEFAULT_HOME again on every call and edits only the parsed copy, so the file
        // itself never changes.
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        // Gson's add replaces any existing "subscription" member, so the status passed in is the
        // only one served.
        home.add("subscription", JsonObject().apply { addProperty("status", status) })
        // The edited home goes to a temp file removed when the JVM exits, and CloudStandIn is
        // started on it.
        val file = File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }
        CloudStandIn.start(file, 0)
        val session = AppComponentHolder.appComponent().accountSession
        session.clear()
        // The ids come from the same JSON CloudStandIn serves, so the session names the customer
        // and location that hold the edited subscription.
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Opens the membership screen directly as a main-graph destination.
        navHost.navController.navigate(R.id.membershipFragment)
        // The view must exist before done can be found and clicked.
        shadowOf(Looper.getMainLooper()).idle()
        // Pressing done starts the membership check. Callers then await its result instead of
        // expecting it at once.
        navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.doneButton).performClick()
        return navHost
    }

    @Test
    fun aLocationWithAMembershipGoesOnToThePodsUpdate() {
        val navHost = checkDone("membership")
        // The check answers asynchronously, so navigation is polled for.
        await { navHost.navController.currentDestination?.id == R.id.updatingPodsFragment }

        assertEquals(R.id.updatingPodsFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun aLocationWithoutMembershipIsToldOnTheScanCard() {
        val navHost = checkDone("mustPurchase")
        // Still the membership screen, because a missing membership keeps the flow on it.
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        val title = view.findViewById<View>(R.id.dynamicCard).findViewById<TextView>(R.id.scanResultTitle)
        // Text is compared as a String because TextView text is a CharSequence that may not equal
        // a String directly.
        await { title.text.toString() == controller!!.get().getString(R.string.membership_not_found) }

        assertEquals(controller!!.get().getString(R.string.membership_not_found), title.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.blurView).visibility)
        // No navigation happened for the "mustPurchase" status.
        assertEquals(R.id.membershipFragment, navHost.navController.currentDestination?.id)
        // done is enabled again, so the user can retry the check.
        assertEquals(true, view.findViewById<View>(R.id.doneButton).isEnabled)
    }
}
