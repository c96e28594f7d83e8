package com.zenlafen.plume.presentation.onboarding.update

import android.os.Looper
import android.view.View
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

/** The pods' firmware download, a destination of the main graph; next ends the set-up. */
@RunWith(RobolectricTestRunner::class)
class DownloadUpdateFragmentTest {

    /**
     * Null until open() builds the activity, which is why tearDown uses safe calls: a test that
     * fails before open() still tears down without a null error.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls for up to 5 seconds, draining the main looper and sleeping 10 ms each round. On
     * timeout it returns quietly, so the assertion that follows reports the failure.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** With [upgradeRecommended] null the cloud has no firmware yet: its check fails. */
    private fun open(upgradeRecommended: Boolean?): NavHostFragment {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        home.remove("firmware")
        upgradeRecommended?.let { home.add("firmware", JsonObject().apply { addProperty("upgradeRecommended", it) }) }
        val file = File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }
        CloudStandIn.start(file, 0)
        val session = AppComponentHolder.appComponent().accountSession
        session.clear()
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The test goes straight to the destination without going through the earlier set-up
        // screens. The idle that follows lets the fragment attach and build its view before open()
        // returns.
        navHost.navController.navigate(R.id.downloadUpdateFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return navHost
    }

    @Test
    fun onceNoUpgradeIsDueNextEndsTheSetUpAtHome() {
        val navHost = open(upgradeRecommended = false)
        // The primary navigation fragment is the destination currently shown, so this finds the
        // Next button on the download screen.
        val next = navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.btnNext)
        // Next only enables once the firmware answer has arrived, so the test waits for it instead
        // of clicking at once.
        await { next.isEnabled }
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.homeScreenFragment, navHost.navController.currentDestination?.id)
        assertTrue(AppComponentHolder.appComponent().accountSession.isLoggedIn)
    }

    /** A firmware check that fails once does not end the checks: the next one offers next. */
    @Test
    fun afterAFailedCheckTheNextCheckOffersNext() {
        val navHost = open(upgradeRecommended = null)
        val next = navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.btnNext)
        // Built from the home's ids, for example "Customers/<customer id>/locations/<location
        // id>/firmware". The same string serves both to match the app's GET in received() and as
        // the PUT path.
        val firmware = "Customers/${home().getAsJsonObject("customer").get("id").asString}/locations/${home().getAsJsonObject("location").get("id").asString}/firmware"
        // The test waits until the app has made at least one firmware GET, the one that fails,
        // before adding firmware. An enabled Next afterwards must then come from a later check.
        SignedInApp.waitUntil { CloudStandIn.received().any { it.startsWith("GET ") && it.contains(firmware) } }
        put(firmware, """{"upgradeRecommended":false}""")
        SignedInApp.waitUntil { next.isEnabled }

        assertTrue(next.isEnabled)
    }

    private fun home() = CloudStandIn.home()

    private fun put(path: String, json: String) {
        val connection = java.net.URL(CloudStandIn.url() + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "PUT"
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun whileAnUpgradeIsDueNextWaits() {
        val navHost = open(upgradeRecommended = true)
        val next = navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.btnNext)
        // The firmware answer has time to arrive.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        // There is no condition to wait for here, because the claim is that Next stays disabled.
        // That is why the fixed rounds above are used in place of await.
        assertFalse(next.isEnabled)
        // This is the opposite of the first test, where isLoggedIn is only checked after Next has
        // been pressed.
        assertFalse(AppComponentHolder.appComponent().accountSession.isLoggedIn)
    }
}
