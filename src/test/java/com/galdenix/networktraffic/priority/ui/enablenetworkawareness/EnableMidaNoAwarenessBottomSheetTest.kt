package com.galdenix.networktraffic.priority.ui.enablenetworkawareness

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonObject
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The network awareness consent sheet against the cloud stand-in: Agree turns awareness on
 * when privacy mode is off; with privacy mode on it asks first and turns nothing on.
 */
@RunWith(RobolectricTestRunner::class)
class EnableMidaNoAwarenessBottomSheetTest {

    @After
    fun stopCloud() = CloudStandIn.stop()

    /**
     * Null leaves the stub home as it is; true or false adds a privacyMode object with that
     * enabled flag, e.g. true gives {"enabled":true}.
     */
    private fun startOnHome(privacyMode: Boolean?) {
        val home = JsonParser.parseString(File("stubs/cloud/home.json").readText()).asJsonObject
        privacyMode?.let { home.add("privacyMode", JsonObject().apply { addProperty("enabled", it) }) }
        // The edited home goes to a temp file so the stub on disk stays unchanged; deleteOnExit
        // removes the file when the JVM exits.
        CloudStandIn.start(File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) })
        AppComponentHolder.appComponent().accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        AppComponentHolder.appComponent().accountSession.token = CloudStandIn.signIn()
        AppComponentHolder.appComponent().accountSession.locationId = home.getAsJsonObject("location").get("id").asString
    }

    private fun agree(beforeAgreeing: () -> Unit = {}): Pair<NavHostFragment, EnableMidaNoAwarenessBottomSheet> {
        // Reading activity here is the first use of the lazy controller, so the activity is built
        // only after startOnHome.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.enableMidaNoAwarenessBottomSheet)
        // The sheet's fragment transaction runs only when the main looper is idled; without this,
        // single() would find no sheet.
        ShadowLooper.idleMainLooper()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<EnableMidaNoAwarenessBottomSheet>().single()
        beforeAgreeing()
        sheet.requireView().findViewById<View>(R.id.enable_network_priority_awareness_agree_button).performClick()
        return host to sheet
    }

    /**
     * Returns quietly on timeout after 5_000 ms; the assertions after each call report the
     * failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val activity get() = controller.get()

    @Test
    fun agreeTurnsAwarenessOnAndHandsTheResultBack() {
        startOnHome(privacyMode = null)
        val (host, sheet) = agree()
        // Read while the sheet is still on top, so this is the entry that opened it and that
        // should receive the result.
        val caller = host.navController.previousBackStackEntry!!

        waitUntil { !sheet.isAdded }

        assertFalse(sheet.isAdded)
        assertTrue(CloudStandIn.received().any { it.startsWith("PUT ") && it.endsWith("/networkAwareness") })
        assertEquals("NETWORK_AWARENESS_ENABLED", caller.savedStateHandle.get<String>("NETWORK_AWARENESS_ENABLED"))
        assertEquals("Network awareness is on", ShadowToast.getTextOfLatestToast())
        // There is no @After for the activity, so each test tears it down by hand.
        controller.pause().stop().destroy()
    }

    @Test
    fun withPrivacyModeOnItAsksFirstAndTurnsNothingOn() {
        startOnHome(privacyMode = true)
        val (_, sheet) = agree()

        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }

        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
        assertTrue(sheet.isAdded)
        // Any request to the path counts here, not only a PUT.
        assertFalse(CloudStandIn.received().any { it.endsWith("/networkAwareness") })
        controller.pause().stop().destroy()
    }

    @Test
    fun withPrivacyModeOnAgreeIsAvailableAgainAfterTheQuestion() {
        startOnHome(privacyMode = true)
        val (_, sheet) = agree()
        val agreeButton = sheet.requireView().findViewById<View>(R.id.enable_network_priority_awareness_agree_button)

        // Waits for both the question and a re-enabled Agree button, since either could come
        // first.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog && agreeButton.isEnabled }

        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
        assertTrue(agreeButton.isEnabled)
        controller.pause().stop().destroy()
    }

    @Test
    fun aFailedEnableKeepsTheSheetOpenAndAgreeAvailable() {
        startOnHome(privacyMode = null)
        val (_, sheet) = agree(beforeAgreeing = { CloudStandIn.stop() })
        val agreeButton = sheet.requireView().findViewById<View>(R.id.enable_network_priority_awareness_agree_button)

        waitUntil { agreeButton.isEnabled }

        assertTrue(agreeButton.isEnabled)
        assertTrue(sheet.isAdded)
        controller.pause().stop().destroy()
    }
}
