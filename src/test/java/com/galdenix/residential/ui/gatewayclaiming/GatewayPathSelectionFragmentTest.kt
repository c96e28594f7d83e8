package com.galdenix.residential.ui.gatewayclaiming

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.ui.debug.DebugSettingsFragment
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
import com.google.gson.JsonParser
import java.io.File

/**
 * The gateway path choice, opened from the debug screen: the user's own pod asks whether its Wi-Fi
 * is connected and keeps the pod flag; the supported modems link opens its page; a new set-up
 * offers sign out, which ends the session.
 */
@RunWith(RobolectricTestRunner::class)
class GatewayPathSelectionFragmentTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun ownPodKeepsThePodFlagAndSignOutEndsTheSession() {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.debugSettingsFragment)
        ShadowLooper.idleMainLooper()
        (navHost.childFragmentManager.primaryNavigationFragment as DebugSettingsFragment).gatewayPathSelectionButton.performClick()
        ShadowLooper.idleMainLooper()
        val view = (navHost.childFragmentManager.primaryNavigationFragment as GatewayPathSelectionFragment).requireView()
        val next = view.findViewById<View>(R.id.gateway_path_selection_next_button)
        val wifiConnected = view.findViewById<View>(R.id.gateway_path_selection_wifi_connected_button)
        val signOut = view.findViewById<View>(R.id.gateway_path_selection_sign_out_button)

        // A new set-up: sign out is offered, not cancel; the own pod is chosen first.
        assertEquals(View.VISIBLE, signOut.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.gateway_path_selection_cancel_button).visibility)
        assertTrue(view.findViewById<View>(R.id.gateway_path_selection_plume_pod_selection_view).isSelected)

        // The existing modem: next shows; back to the own pod: "my Wi-Fi is connected" shows.
        view.findViewById<View>(R.id.gateway_path_selection_existing_pod_selection_view).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, next.visibility)
        view.findViewById<View>(R.id.gateway_path_selection_plume_pod_selection_view).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, wifiConnected.visibility)
        assertFalse(session.isPodSetup())

        // The Wi-Fi is connected: the gateway is a pod, and next takes over.
        wifiConnected.performClick()
        waitUntil { session.isPodSetup() }
        assertTrue(session.isPodSetup())
        assertEquals(View.VISIBLE, next.visibility)

        // The supported modems link opens the cloud configuration's page, once the start's fetch has brought it.
        waitUntil { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("supported_gateways_url").isNotEmpty() }
        view.findViewById<View>(R.id.gateway_path_selection_link).performClick()
        val shadowApp = org.robolectric.Shadows.shadowOf(controller!!.get().application)
        var opened: android.content.Intent? = null
        waitUntil { opened = opened ?: shadowApp.nextStartedActivity; opened != null }
        assertEquals("https://example.test/supported-modems", opened?.data?.toString())

        signOut.performClick()
        waitUntil { navHost.navController.currentDestination?.id == R.id.signIn }
        assertEquals(R.id.signIn, navHost.navController.currentDestination?.id)
        assertEquals(null, session.token)
    }
}
