/*
 * Drives the guest Wi-Fi set-up through MainActivity against a CloudStandIn server that starts
 * from a home with an existing guest zone. The test signs the session in and reaches the screen
 * through the debug screen's button. It waits for the current name and password to load, types new
 * ones and saves. It then reads the saved zone back from the server's home.
 */
package com.galdenix.residential.ui.setupguestwifi

import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.ui.debug.DebugSettingsFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.widget.PasswordStrengthEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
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
 * The guest Wi-Fi set-up, opened from the debug screen: a name and a password saved become
 * the location's guest network, and the screen returns to the debug screen.
 */
@RunWith(RobolectricTestRunner::class)
class SetupGuestWiFiFragmentTest {

    /**
     * Nullable so that tearDown can still stop the server when the test fails before the activity
     * is built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls every 20 ms for up to 10 seconds, draining the main looper each time; on timeout it
     * returns quietly, and the asserts that follow report the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * The access zone described as Visitors, the name typed in below; null when no zone or more
     * than one zone matches.
     */
    private fun guestZone(): JsonObject? =
        CloudStandIn.home().getAsJsonObject("wifiNetwork").getAsJsonArray("accessZones")
            .map { it.asJsonObject }.singleOrNull { it.get("description")?.asString == "Visitors" }

    @Test
    fun savesTheGuestNetworkTypedIn() {
        // A home whose guest network the screen shows first.
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        home.getAsJsonObject("wifiNetwork").getAsJsonArray("accessZones").add(
            JsonParser.parseString(
                """{"id": 3, "type": "guests", "description": "Old guests", "keys": [{"id": 7,
                "encryptionKey": "oldguests1", "enable": true, "format": "encryptionKey", "accessZone": "guests"}]}"""
            )
        )
        // The changed home goes to a temp file, so the server starts from it while DEFAULT_HOME is
        // left as it was.
        val homeFile = File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }
        CloudStandIn.start(homeFile, 0)
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        // The session ids are set before the activity is built, so its requests go out as this
        // customer and location.
        session.locationId = home.getAsJsonObject("location").get("id").asString

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The debug screen is reached directly, and its button is the route into the set-up
        // screen.
        navHost.navController.navigate(R.id.debugSettingsFragment)
        ShadowLooper.idleMainLooper()
        (navHost.childFragmentManager.primaryNavigationFragment as DebugSettingsFragment).setupGuestWifiButton.performClick()
        ShadowLooper.idleMainLooper()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as SetupGuestWiFiFragment
        val view = screen.requireView()
        val name = view.findViewById<ValidateEditText>(R.id.setup_guest_wifi_name_input)
        val password = view.findViewById<PasswordStrengthEditText>(R.id.setup_guest_wifi_password_input).passwordEditText
        // The current guest network is read first; it is then typed over.
        waitUntil { name.string == "Old guests" }
        assertEquals("oldguests1", password.string)

        name.setText("Visitors")
        password.setText("welcome123")
        ShadowLooper.idleMainLooper()
        val next = view.findViewById<android.view.View>(R.id.setup_guest_wifi_next_button)
        // The new name and password are expected to be accepted, which enables next.
        assertTrue(next.isEnabled)
        next.performClick()

        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is DebugSettingsFragment }
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is DebugSettingsFragment)
        // The saved zone carries exactly one key, and that key holds the new password.
        val key = guestZone()!!.getAsJsonArray("keys").single().asJsonObject
        assertEquals("welcome123", key.get("encryptionKey").asString)
    }
}
