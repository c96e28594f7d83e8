package com.zenlafen.plume.presentation.onboarding.waitForSuperpod

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.main.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The wait for the gateway pod, a destination of the main graph; it goes on once every pod is online. */
@RunWith(RobolectricTestRunner::class)
class WaitForSuperpodFragmentTest {

    /**
     * Null until open() builds the activity; tearDown uses safe calls so it works even if no
     * activity was built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls for up to 5 seconds, idling the main looper and sleeping 10 ms between checks. It
     * gives up quietly, leaving the caller's assertion to fail.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * The change callback edits the parsed home before it is written out and served, and an empty
     * callback serves the default unchanged. The session is cleared and then filled from that
     * edited home.
     */
    private fun open(change: (JsonObject) -> Unit): NavHostFragment {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        change(home)
        val file = File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }
        CloudStandIn.start(file, 0)
        val session = AppComponentHolder.appComponent().accountSession
        session.clear()
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.waitForSuperpodFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return navHost
    }

    /**
     * Marks the second entry of "nodes" disconnected, so the default home must list at least two
     * nodes. It waits for the count text to read "Waiting for 1 pod", and returns the nav host,
     * the screen's view and that text view for the assertions.
     */
    private fun openWaitingForOnePod(): Triple<NavHostFragment, android.view.View, TextView> {
        val navHost = open { home ->
            home.getAsJsonArray("nodes")[1].asJsonObject.addProperty("connectionState", "disconnected")
        }
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        val waiting = view.findViewById<TextView>(R.id.waitingForPodsTextView)
        await { waiting.text.toString() == "Waiting for 1 pod" }
        return Triple(navHost, view, waiting)
    }

    @Test
    fun everyPodOnlineGoesOnToTheFirmwareDownload() {
        val navHost = open { }
        // Moving on happens without any tap, so the test waits for the destination to change
        // before asserting.
        await { navHost.navController.currentDestination?.id == R.id.downloadUpdateFragment }

        assertEquals(R.id.downloadUpdateFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun aPodStillOfflineIsCountedAndTheScreenWaits() {
        val (navHost, view, waiting) = openWaitingForOnePod()

        assertEquals("Waiting for 1 pod", waiting.text.toString())
        assertEquals(controller!!.get().getString(R.string.waiting_for_superpod),
            view.findViewById<TextView>(R.id.headerTextView).text.toString())
        // While a pod is still counted, Next stays disabled.
        assertFalse(view.findViewById<android.view.View>(R.id.btnNext).isEnabled)
        assertEquals(R.id.waitForSuperpodFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun aFailedPodRequestIsToldAndTheWaitGoesOnOnceTheCloudAnswersAgain() {
        val (navHost, view, waiting) = openWaitingForOnePod()

        // The cloud drops out for a moment: the next request fails.
        val port = java.net.URI(CloudStandIn.url()!!).port
        CloudStandIn.stop()
        val notReady = controller!!.get().getString(R.string.one_or_more_pods_are_still_not_ready)
        SignedInApp.waitUntil { waiting.text.toString() == notReady }
        // After the failure message, Next is enabled, unlike while pods are merely counted.
        assertTrue(view.findViewById<android.view.View>(R.id.btnNext).isEnabled)

        // Back, with every pod online: the wait goes on by itself.
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), port)
        AppComponentHolder.appComponent().accountSession.token = CloudStandIn.signIn()
        SignedInApp.waitUntil { navHost.navController.currentDestination?.id == R.id.downloadUpdateFragment }

        assertEquals(R.id.downloadUpdateFragment, navHost.navController.currentDestination?.id)
    }
}
