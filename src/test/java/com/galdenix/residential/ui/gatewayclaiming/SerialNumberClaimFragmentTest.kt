package com.galdenix.residential.ui.gatewayclaiming

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.ui.debug.DebugSettingsFragment
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The serial-number claim, reached from the gateway path choice's own pod: the typed serial number
 * takes the claim's shape, is claimed in the cloud, and the set-up goes on to wait for the gateway.
 */
@RunWith(RobolectricTestRunner::class)
class SerialNumberClaimFragmentTest {

    /**
     * Kept so tearDown can destroy the activity; it stays null if the test fails before building
     * it.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls every 20 ms for up to 10 s while draining the main looper; on timeout it returns
     * quietly, and the next assertion fails.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun claimedSerials() = CloudStandIn.home().getAsJsonArray("nodes").map { it.asJsonObject.get("serialNumber")?.asString }

    @Test
    fun claimsTheTypedSerialNumber() {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = home.getAsJsonObject("customer").get("id").asString
        // The server must be running before signIn can issue the token.
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.debugSettingsFragment)
        ShadowLooper.idleMainLooper()
        (navHost.childFragmentManager.primaryNavigationFragment as DebugSettingsFragment).gatewayPathSelectionButton.performClick()
        ShadowLooper.idleMainLooper()
        val choice = (navHost.childFragmentManager.primaryNavigationFragment as GatewayPathSelectionFragment).requireView()
        // Marking the own pod's Wi-Fi as connected is what makes next lead to the serial-number
        // claim.
        choice.findViewById<View>(R.id.gateway_path_selection_wifi_connected_button).performClick()
        ShadowLooper.idleMainLooper()
        choice.findViewById<View>(R.id.gateway_path_selection_next_button).performClick()
        // The navigation after next completes only as the looper runs, so the test polls for the
        // new fragment.
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is SerialNumberClaimFragment }

        val view = (navHost.childFragmentManager.primaryNavigationFragment as SerialNumberClaimFragment).requireView()
        val next = view.findViewById<View>(R.id.serial_number_claim_next_button)
        // The input is a compound view; its EditText is found inside it by the shared
        // input_field_edit_text id.
        val field = view.findViewById<View>(R.id.serial_number_claim_input_field).findViewById<EditText>(R.id.input_field_edit_text)
        // An empty field keeps next disabled.
        assertFalse(next.isEnabled)

        field.setText("AB12CDEF99")
        ShadowLooper.idleMainLooper()
        // Ten characters are split as 2-3-5 with hyphens, so AB12CDEF99 becomes AB-12C-DEF99.
        assertEquals("AB-12C-DEF99", field.text.toString())
        assertTrue(next.isEnabled)
        next.performClick()

        waitUntil { navHost.navController.currentDestination?.id == R.id.detectGatewayFragment }
        assertEquals(R.id.detectGatewayFragment, navHost.navController.currentDestination?.id)
        // The cloud receives the hyphenated text as it appears in the field.
        assertTrue("AB-12C-DEF99" in claimedSerials())
    }
}
