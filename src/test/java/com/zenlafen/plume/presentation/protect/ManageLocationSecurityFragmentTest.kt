package com.zenlafen.plume.presentation.protect

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.secureProtect.locationsecurity.SecureProtectActivity
import com.zenlafen.plume.presentation.view.IconTitleAndDescMenuItem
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
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The location security overview, opened from the drawer's security item on MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ManageLocationSecurityFragmentTest {

    /**
     * Null until a test builds the activity; tearDown's null-checked calls then skip the
     * lifecycle.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Sleeps before each drain so background work gets time to post results; allows ten seconds
     * and returns without failing.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** Starts the stand-in on the example home with its location policy and [subscription], signed in; opens the screen from the drawer. */
    private fun openFromTheDrawer(subscription: String, privateMode: Boolean = false): Pair<NavHostFragment, ManageLocationSecurityFragment> {
        // Parses a fresh copy each time, so a test's edits never reach the shared default home
        // file.
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        home.getAsJsonObject("subscription").addProperty("status", subscription)
        home.getAsJsonObject("wifiNetwork").addProperty("privateMode", privateMode)
        home.add("securityPolicy", JsonObject().apply { addProperty("secureAndProtect", true) })
        CloudStandIn.start(File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }, 0)
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        // Filled before setup(), so the session holds these ids before the activity starts.
        session.locationId = home.getAsJsonObject("location").get("id").asString

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        activity.findViewById<View>(R.id.security).performClick()
        ShadowLooper.idleMainLooper()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = navHost.childFragmentManager.primaryNavigationFragment as ManageLocationSecurityFragment
        // Two ways out: a membership shows the additional actions, while a locked subscription is
        // detected by rowsLocked instead.
        waitUntil { screen.requireView().findViewById<View>(R.id.additionalActions).visibility == View.VISIBLE || rowsLocked(screen) }
        ShadowLooper.idleMainLooper()
        return navHost to screen
    }

    private fun row(screen: ManageLocationSecurityFragment, id: Int) = screen.requireView().findViewById<IconTitleAndDescMenuItem>(id)

    /**
     * Requires both the visible disabled overlay on the online row and a received request ending
     * in appFacade/home.
     */
    private fun rowsLocked(screen: ManageLocationSecurityFragment) =
        row(screen, R.id.onlineProtectionViewGroup).disabledView.visibility == View.VISIBLE &&
            CloudStandIn.received().any { it.endsWith("appFacade/home") }

    @Test
    fun onTheShippedHomeTheDrawersSecurityShowsThePolicyWithoutAnError() {
        // Uses the shipped home unchanged through SignedInApp and hands its controller to
        // tearDown.
        val app = com.zenlafen.plume.presentation.main.SignedInApp()
        controller = app.controller
        app.activity.findViewById<View>(R.id.security).performClick()
        // A lambda, so each poll reads the current screen, which is null until the fragment is
        // shown.
        val screen = { app.screen as? ManageLocationSecurityFragment }
        waitUntil { screen()?.view?.let { row(screen()!!, R.id.onlineProtectionViewGroup).findViewById<android.widget.TextView>(R.id.statusView).text.isNotEmpty() } == true }

        assertEquals("Off", row(screen()!!, R.id.onlineProtectionViewGroup).findViewById<android.widget.TextView>(R.id.statusView).text.toString())
        val error = app.activity.getString(R.string.error_unable_to_parse_error_message)
        // Walks the whole view tree level by level from the decor view: generateSequence yields
        // each level's children until a level is empty, and flatten joins the levels, so every
        // TextView is checked for the parse error text.
        assertTrue(generateSequence(listOf<View>(app.activity.window.decorView)) { views ->
            views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<android.widget.TextView>().none { it.text.toString() == error })
    }

    @Test
    fun privacyModeAndDeletingTheEventsReachTheCloud() {
        // With a membership, the online protection row is enabled and reports On.
        val (_, screen) = openFromTheDrawer("membership")
        val online = row(screen, R.id.onlineProtectionViewGroup)
        assertTrue(online.isEnabled)
        assertEquals("On", online.findViewById<android.widget.TextView>(R.id.statusView).text.toString())

        online.performClick()
        ShadowLooper.idleMainLooper()
        // The online row opens SecureProtectActivity rather than a graph destination, so it is
        // read as a started intent.
        assertEquals(SecureProtectActivity::class.java.name, shadowOf(controller!!.get()).nextStartedActivity.component?.className)

        screen.requireView().findViewById<View>(R.id.privacyModeSwitch).findViewById<View>(R.id.switchWiew).performClick()
        waitUntil { !online.isEnabled }
        assertTrue(CloudStandIn.home().getAsJsonObject("wifiNetwork").get("privateMode").asBoolean)
        assertFalse(online.isEnabled)

        screen.requireView().findViewById<View>(R.id.delete_security_events).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = screen.childFragmentManager.findFragmentByTag("DeleteSecurityEventsTag") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()
        waitUntil { CloudStandIn.received().any { it.startsWith("DELETE") && it.endsWith("securityPolicy/events") } }
        assertTrue(CloudStandIn.received().any { it.startsWith("DELETE") && it.endsWith("securityPolicy/events") })
    }

    @Test
    fun privacyModeShownOnIsNotSentBackAndTurnsOffOnce() {
        // With private mode already on, the switch shows checked and binding it must not send a
        // PATCH back.
        val (_, screen) = openFromTheDrawer("membership", privateMode = true)
        val online = row(screen, R.id.onlineProtectionViewGroup)
        val switch = screen.requireView().findViewById<View>(R.id.privacyModeSwitch).findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchWiew)
        assertTrue(switch.isChecked)
        assertFalse(online.isEnabled)
        assertFalse(CloudStandIn.received().any { it.startsWith("PATCH") })

        switch.performClick()
        waitUntil { online.isEnabled }
        assertTrue(online.isEnabled)
        assertFalse(CloudStandIn.home().getAsJsonObject("wifiNetwork").get("privateMode").asBoolean)
        // One click must produce exactly one PATCH ending in wifiNetwork.
        assertEquals(1, CloudStandIn.received().count { it.startsWith("PATCH") && it.endsWith("wifiNetwork") })
    }

    @Test
    fun lockedRowsStayLockedUntilAMembershipIsBought() {
        // mustPurchase leaves the online row disabled and the additional actions gone.
        val (navHost, screen) = openFromTheDrawer("mustPurchase")
        val online = row(screen, R.id.onlineProtectionViewGroup)
        assertFalse(online.isEnabled)
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.additionalActions).visibility)

        // Taps the overlay drawn over the locked row, not the row itself.
        online.disabledView.performClick()
        ShadowLooper.idleMainLooper()
        // No graph holds the upgrade yet: the tap leaves the user on the locked screen.
        assertEquals(R.id.security, navHost.navController.currentDestination?.id)
    }
}
