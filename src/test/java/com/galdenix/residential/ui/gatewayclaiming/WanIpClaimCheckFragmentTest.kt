/*
 * Writes a copy of the default home with an empty node list to a temporary file and starts
 * CloudStandIn on it, so the signed-in location has no pod. It boots MainActivity, walks from the
 * debug screen through the gateway path choice (existing modem, next) to the WAN-IP check, and
 * waits for its error label. It checks that the label shows the modem-not-found text and that the
 * progress view has been hidden. Back must then return to the path choice.
 */
package com.galdenix.residential.ui.gatewayclaiming

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.ui.debug.DebugSettingsFragment
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The WAN-IP check, reached from the gateway path choice: the existing modem, on a location
 * whose cloud holds no pod, is not found; back returns to the choice.
 */
@RunWith(RobolectricTestRunner::class)
class WanIpClaimCheckFragmentTest {

    /**
     * Kept for tearDown; it stays null if the test fails before building the activity.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls every 20 ms for up to 10 s while draining the main looper, returning without error on
     * timeout so the following assertion fails.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun existingModemWithNoPodIsNotFound() {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        // Replacing nodes with an empty array leaves the location without any pod while the
        // customer and location ids stay unchanged.
        home.add("nodes", JsonArray())
        // start takes a file, so the edited home is written to a temporary one that the JVM
        // deletes on exit.
        val homeFile = File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }
        CloudStandIn.start(homeFile, 0)
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = home.getAsJsonObject("customer").get("id").asString
        // Needs the server started just above, because the token comes from it.
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.debugSettingsFragment)
        ShadowLooper.idleMainLooper()
        (navHost.childFragmentManager.primaryNavigationFragment as DebugSettingsFragment).gatewayPathSelectionButton.performClick()
        ShadowLooper.idleMainLooper()
        val choice = (navHost.childFragmentManager.primaryNavigationFragment as GatewayPathSelectionFragment).requireView()
        // The existing-modem choice is what routes next to the WAN-IP check instead of the
        // serial-number claim.
        choice.findViewById<View>(R.id.gateway_path_selection_existing_pod_selection_view).performClick()
        ShadowLooper.idleMainLooper()
        choice.findViewById<View>(R.id.gateway_path_selection_next_button).performClick()
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is WanIpClaimCheckFragment }

        val view = (navHost.childFragmentManager.primaryNavigationFragment as WanIpClaimCheckFragment).requireView()
        val error = view.findViewById<TextView>(R.id.wan_ip_claim_error_label)
        // The check runs against the cloud asynchronously, so the test waits until the error
        // becomes visible.
        waitUntil { error.visibility == View.VISIBLE }
        assertEquals(controller!!.get().getString(R.string.gateway_claiming_modem_not_found), error.text.toString())
        // Once the error shows, the progress view is gone rather than merely invisible.
        assertEquals(View.GONE, view.findViewById<View>(R.id.wan_ip_claim_progress_view).visibility)

        view.findViewById<View>(R.id.wan_ip_claim_back_button).performClick()
        // Back pops to the path choice, so the test polls until that fragment is primary again.
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is GatewayPathSelectionFragment }
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is GatewayPathSelectionFragment)
    }
}
