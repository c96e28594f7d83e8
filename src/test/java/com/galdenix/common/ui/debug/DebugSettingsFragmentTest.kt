package com.galdenix.common.ui.debug

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The debug screen, a destination of the app's graph (nothing in the app opens it): it creates a
 * test guest network in the cloud, keeps the WPA3 SAE mixed switch and opens the grid of device
 * icons.
 */
@RunWith(RobolectricTestRunner::class)
class DebugSettingsFragmentTest {

    /**
     * Nullable so teardown skips the activity calls when no activity was built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls for up to ten seconds, sleeping 20 ms before each idle of the main looper. It returns
     * quietly on timeout, and the assertions after it fail instead.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun createsAGuestNetworkKeepsTheSwitchAndOpensTheIconGrid() {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.debugSettingsFragment)
        ShadowLooper.idleMainLooper()
        // The nav host marks the shown destination as its primary navigation fragment, and the
        // cast fails if that is not the debug screen.
        val screen = navHost.childFragmentManager.primaryNavigationFragment as DebugSettingsFragment

        screen.createGuestNetworkButton.performClick()
        // Waits on the prefix only; the next line checks the whole text, including the new
        // network's id.
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Network created") == true }
        assertEquals("Network created with ID: guest", ShadowToast.getTextOfLatestToast())
        val zones = CloudStandIn.home().getAsJsonObject("wifiNetwork").getAsJsonArray("accessZones").map { it.asJsonObject }
        val guest = zones.single { it.get("description")?.asString == "guest" }
        assertEquals("guestexamplewifi", guest.getAsJsonArray("keys").single().asJsonObject.get("encryptionKey").asString)

        screen.wpa3SaeMixedSwitch.performClick()
        // Read at once after the click, with no idle in between.
        assertTrue(AppComponentHolder.appComponent().debugPrefs.isSaeMixedEnabled())

        screen.iconGridButton.performClick()
        ShadowLooper.idleMainLooper()
        val grid = navHost.childFragmentManager.primaryNavigationFragment as DebugDeviceIconsFragment
        val icons = grid.requireView().findViewById<RecyclerView>(R.id.device_icons_grid_view)
        assertTrue(icons.adapter!!.itemCount > 0)
        assertTrue(View.VISIBLE == icons.visibility)
    }
}
