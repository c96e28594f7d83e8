/*
 * Checks the no-membership screen opened directly from the main graph, with CloudStandIn serving a
 * location whose subscription status is "mustPurchase". The single test signs in with ids taken
 * from that served JSON and opens searchForMembershipFragment. It checks that the buy text names
 * the partner from partnerPrefs. It then waits for the MembershipNotFoundDialog sheet the screen
 * shows and dismisses it, staying on the screen. Finally it taps buy and expects the store page.
 */
package com.zenlafen.plume.presentation.onboarding.searchMembership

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
import webstore.MembershipNotFoundDialog
import java.io.File

/** No membership found, a destination of the main graph; buying opens the store page. */
@RunWith(RobolectricTestRunner::class)
class SearchForMembershipFragmentTest {

    /**
     * Null until the test builds the activity; tearDown's safe calls cover an earlier failure.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls for up to 5_000 ms, idling the main looper and sleeping 10 ms per round, returning
     * silently on timeout.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Finds the sheet by its class name on the activity's fragment manager; the nullable cast
     * yields null while none is added.
     */
    private fun sheet() = controller!!.get().supportFragmentManager
        .findFragmentByTag(MembershipNotFoundDialog::class.java.name) as MembershipNotFoundDialog?

    @Test
    fun aLocationWithoutMembershipIsToldSoAndBuyingOpensTheStorePage() {
        // A parsed copy of DEFAULT_HOME whose subscription is replaced below, leaving the file
        // untouched.
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        home.add("subscription", JsonObject().apply { addProperty("status", "mustPurchase") })
        val file = File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }
        CloudStandIn.start(file, 0)
        val session = AppComponentHolder.appComponent().accountSession
        session.clear()
        // Ids come from the JSON CloudStandIn serves, so the session names that customer and
        // location.
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.searchForMembershipFragment)
        // Idled so the screen's view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        val partner = AppComponentHolder.appComponent().partnerPrefs.getPartnerName()
        // The expected text fills buy_membership with the same partner name, so it follows
        // partnerPrefs rather than a fixed name.
        assertEquals(controller!!.get().getString(R.string.buy_membership, partner),
            view.findViewById<TextView>(R.id.buyMembership).text.toString())

        // The sheet appears without any tap once the membership answer arrives, so it is awaited.
        await { sheet()?.dialog?.isShowing == true }
        sheet()!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissing the sheet leaves the user on this screen.
        assertEquals(R.id.searchForMembershipFragment, navHost.navController.currentDestination?.id)

        // The same view captured before the sheet is still the screen's view here.
        view.findViewById<View>(R.id.buyMembership).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Checked right after one idle, since tapping buy only navigates.
        assertEquals(R.id.purchaseMembershipFragment, navHost.navController.currentDestination?.id)
    }
}
