/*
 * Tests the auto-IP login choice that MainActivity shows at start for a line the partner
 * recognizes. Each test builds its own home from the default home file, adds an autoIp block to
 * the bell section and lets the test edit the line's account. CloudStandIn then starts on a
 * temporary copy, and the activity is launched and waits for the choice screen. The tests take the
 * auto, standard, switched or failing path and check where navigation ends, together with the
 * session, an error dialog or a toast.
 */
package com.zenlafen.plume.presentation.autoip

import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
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

/** The ISP's auto-IP login choice, reached from the app's start on a line that the partner knows. */
@RunWith(RobolectricTestRunner::class)
class AutoIpSelectFragmentTest {

    /**
     * lateinit and set only in startOnTheLine, which every test calls first; tearDown depends on
     * that.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls for up to 10 seconds, sleeping 50 ms before each main-looper idle; a timeout ends
     * quietly and leaves the asserts to fail.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    /** Starts the app on the example home, whose partner knows the phone's line; [change] edits the line's account. */
    private fun startOnTheLine(change: (JsonObject) -> Unit = {}): NavController {
        // The file is parsed anew on each call, so one test's edits never reach the file or the
        // next test.
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        val bell = home.getAsJsonObject("bell")
        // The added autoIp block is the same in every home this builds; change edits the first
        // internet account under bell.login.sections, not the account just added.
        bell.add("autoIp", JsonParser.parseString(
            """{"validationToken": "standin-validation", "sections": {"internetAccounts": [{"id": "B1A2C3D4", "organization": "bell", "description": "Home internet"}]}}"""
        ))
        change(bell.getAsJsonObject("login").getAsJsonObject("sections").getAsJsonArray("internetAccounts")[0].asJsonObject)
        // The edited home goes to a temporary file that is deleted when the JVM exits, and
        // CloudStandIn starts on it.
        CloudStandIn.start(File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }, 0)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.autoIpSelectFragment }
        // Asserted again after the wait because waitUntil returns without failing.
        assertEquals(R.id.autoIpSelectFragment, navController.currentDestination?.id)
        return navController
    }

    @Test
    fun autoLoginStartsTheSessionAndOpensHome() {
        val navController = startOnTheLine()

        activity.findViewById<View>(R.id.autoIDFrame).performClick()

        // Home, with the home's devices, as after the sign-in.
        val devices = { activity.findViewById<View>(R.id.devicesBadge)?.findViewById<TextView>(R.id.badgesTvCounter)?.text.toString() }
        // Waits for both the home destination and a device count of 3, because the badge can fill
        // after the navigation ends.
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment && devices() == "3" }
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
        assertEquals("3", devices())
        val session = AppComponentHolder.appComponent().accountSession
        // The session must be logged in and marked as an auto login, with the home's location
        // chosen.
        assertTrue(session.isLoggedIn && session.isAutoLogin)
        assertEquals("5f1c0aa12b7d4e0012345679", session.locationId)
    }

    @Test
    fun aLineWithoutCloudAccountShowsAccountNotFound() {
        // Removing the plume object leaves the line with no cloud account.
        val navController = startOnTheLine { it.remove("plume") }

        activity.findViewById<View>(R.id.autoIDFrame).performClick()
        ShadowLooper.idleMainLooper()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        // The error dialog is a child of the current screen and is found by its tag, while
        // navigation stays on the choice.
        assertTrue(screen.childFragmentManager.findFragmentByTag("BELL_PROVISIONING_ERROR_DIALOG") is BlurredDialogFragment)
        assertEquals(R.id.autoIpSelectFragment, navController.currentDestination?.id)
    }

    @Test
    fun standardLoginOpensTheSignIn() {
        val navController = startOnTheLine()

        activity.findViewById<View>(R.id.standardLoginFrame).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.signIn, navController.currentDestination?.id)
    }

    @Test
    fun leavingForTheSignInBeforeThePodsArriveStaysOnTheSignIn() {
        val navController = startOnTheLine()
        val errors = mutableListOf<Throwable>()
        // Collects Rx errors that no subscriber handled, instead of letting the default handler
        // raise them; the finally block restores the default for later tests.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            activity.findViewById<View>(R.id.autoIDFrame).performClick()
            activity.findViewById<View>(R.id.standardLoginFrame).performClick()

            // The pods' answer, had it reached the auto-IP choice after the user left it, would
            // navigate from a screen that is no longer shown and fail with no handler to take it.
            waitUntil { errors.isNotEmpty() }
            // waitUntil ends early only when an error arrives, so a passing run waits the full 10
            // seconds, which gives a late answer time to arrive.
            assertEquals(emptyList<Throwable>(), errors)
            assertEquals(R.id.signIn, navController.currentDestination?.id)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun aCloudFailureAfterTheChoiceTellsTheUser() {
        // Replaces the account's locationId so that the cloud call made after the choice fails.
        val navController = startOnTheLine { it.getAsJsonObject("plume").addProperty("locationId", "000000000000000000000000") }

        activity.findViewById<View>(R.id.autoIDFrame).performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The failure appears as the generic unknown_error toast, and the screen stays on the
        // choice.
        assertEquals(activity.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.autoIpSelectFragment, navController.currentDestination?.id)
    }
}
