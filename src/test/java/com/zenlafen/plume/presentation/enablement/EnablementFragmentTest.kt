/*
 * Tests the Wi-Fi enablement dialog shown on the way in when the auto-IP sign-in finds an account
 * behind a residential gateway. Before each test, the default home JSON is edited to add an
 * auto-IP answer and a gateway id. The edited home is written to a temp file that CloudStandIn
 * serves, MainActivity is started and the auto-IP choice is tapped. Setup then waits for the
 * dialog tagged "enablement" to have a view. One test confirms a password and reads it back from
 * the cloud's home; the other cancels and looks for the follow-up dialog.
 */
package com.zenlafen.plume.presentation.enablement

import android.view.View
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.findNavController
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import enablement.WifiPasswordDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The residential gateway's enablement, reached from the app's start as the auto-IP login sends it: the
 * phone's line holds an account behind a residential gateway.
 */
@RunWith(RobolectricTestRunner::class)
class EnablementFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var navController: NavController

    @Before
    fun showEnablement() {
        // Parsed fresh from DEFAULT_HOME each time, so the edits below never change the shared
        // file.
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        val bell = home.getAsJsonObject("bell")
        // Adds an auto-IP answer holding one internet account to the organization's section of the
        // home.
        bell.add("autoIp", JsonParser.parseString(
            """{"validationToken": "standin-validation", "sections": {"internetAccounts": [{"id": "B1A2C3D4", "organization": "bell", "description": "Home internet"}]}}"""
        ))
        // Giving the login's first internet account a residential gateway id makes it an account
        // behind a residential gateway.
        bell.getAsJsonObject("login").getAsJsonObject("sections").getAsJsonArray("internetAccounts")[0].asJsonObject
            .getAsJsonObject("plume").addProperty("residentialGatewayId", "RG-0001")
        // The edited home is what CloudStandIn serves; deleteOnExit removes the temp copy when the
        // JVM ends.
        CloudStandIn.start(File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }, 0)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        navController = controller.get().findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.autoIpSelectFragment }
        controller.get().findViewById<View>(R.id.autoIDFrame).performClick()
        waitUntil { wifiDialog()?.view != null }
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls for up to ten seconds, sleeping 50 ms and draining the main looper each turn so the
     * app's posted work and background results advance. It returns quietly on timeout, which
     * leaves the next assertion to report the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the current destination's
     * fragment, or null before the host has one.
     */
    private fun screen() =
        controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Null until the current screen has added the dialog under "enablement"; the safe cast also
     * answers null for a fragment of another type.
     */
    private fun wifiDialog(): WifiPasswordDialogFragment? =
        screen()?.childFragmentManager?.findFragmentByTag("enablement") as? WifiPasswordDialogFragment

    @Test
    fun confirmedCredentialsReachTheCloudAndGoHome() {
        val dialog = wifiDialog()!!.requireView()
        assertEquals("ExampleHome", dialog.findViewById<EditText>(R.id.enablementSsidField).text.toString())

        dialog.findViewById<EditText>(R.id.enablementPasswordField).setText("new-secret-1")
        dialog.findViewById<View>(R.id.enablementConfirmButton).performClick()

        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment && screen()?.view != null }
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
        // The confirmed password must have reached CloudStandIn's home as the Wi-Fi network's
        // encryption key.
        assertEquals("new-secret-1", CloudStandIn.home().getAsJsonObject("wifiNetwork").get("encryptionKey").asString)
    }

    @Test
    fun cancellingShowsTheTrapDialogAndStays() {
        wifiDialog()!!.requireView().findViewById<View>(R.id.enablementCancelButton).performClick()
        // One idle lets the cancel's fragment transaction commit before the lookup.
        ShadowLooper.idleMainLooper()

        // The dialog shown on cancel is found by this tag on the screen's child manager, and
        // navigation must still be on enablement.
        assertEquals(true, screen()!!.childFragmentManager.findFragmentByTag("ITS_A_TRAP") != null)
        assertEquals(R.id.enablementFragment, navController.currentDestination?.id)
    }
}
