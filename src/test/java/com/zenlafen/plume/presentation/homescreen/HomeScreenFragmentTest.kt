/*
 * Tests the home screen, reached from the launcher through the ISP sign-in against CloudStandIn.
 * signIn writes a home JSON, which a test may edit, to a temp file and starts CloudStandIn on it.
 * It then launches MainActivity with the launcher intent, fills in the user name and password on
 * the sign-in screen, and waits for the expected landing destination. controller is assigned
 * there, or from SignedInApp in one test, and stop tears down both the controller and CloudStandIn
 * after every test. The assertions cover the footer badges, the status panel, the app database,
 * and which activity or destination each tap opens.
 */
package com.zenlafen.plume.presentation.homescreen

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** From the app's start through the ISP sign-in to the home screen, against the cloud stand-in's home. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so it reads whichever controller the test assigned last.
     */
    private val activity get() = controller.get()

    @After
    fun stop() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls for up to ten seconds in 50 ms steps, idling the main looper each step. It returns
     * quietly on timeout, so the assertion that follows reports the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    /** Starts the app on [home] and signs in; answers the nav controller, once on [landing]. */
    private fun signIn(
        home: JsonObject = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject,
        landing: Int = R.id.homeScreenFragment,
    ): NavController {
        // A temp copy, so each test serves its own edited home without touching DEFAULT_HOME.
        val file = File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }
        CloudStandIn.start(file, 0)
        val app = RuntimeEnvironment.getApplication()
        // The package's launch intent with the launcher category, so MainActivity starts as it
        // would from the launcher.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // The launch passes through other screens first, so the fields are filled only once
        // navigation has reached the sign-in.
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        activity.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        activity.findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        activity.findViewById<View>(R.id.Button_login).performClick()
        // landing defaults to the home screen; a test expecting a different first screen passes
        // that screen's id.
        waitUntil { navController.currentDestination?.id == landing }
        assertEquals(landing, navController.currentDestination?.id)
        return navController
    }

    /**
     * The devices badge's counter, read as text.
     */
    private fun devicesCounter() =
        activity.findViewById<View>(R.id.devicesBadge).findViewById<TextView>(R.id.badgesTvCounter).text.toString()

    @Test
    fun signingInLandsOnTheHomeScreenWithTheHomesDevices() {
        signIn()

        // The stand-in's home: a connected gateway and three devices.
        waitUntil { devicesCounter() == "3" }
        assertEquals("3", devicesCounter())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.homeNetworkView).visibility)
        assertTrue(activity.findViewById<View>(R.id.LinearLayout_footer).isShown)
        // The home read fills the app's cache.
        val database = AppComponentHolder.appComponent().appDatabase
        // Each dao read is subscribed on the io scheduler and awaited with blockingGet, so the
        // query runs off the test's thread while the test waits for the count.
        assertEquals(3, database.deviceDao().all.subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().size)
        assertEquals(2, database.nodeDao().all.subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().size)
    }

    @Test
    fun aTokenTheCloudRefusesEndsTheSessionAndTheAppReturnsToSignIn() {
        signIn()
        waitUntil { devicesCounter() == "3" }
        val session = AppComponentHolder.appComponent().accountSession
        // A token the cloud refuses, so the next home read must fail with it.
        session.token = "refused"

        // The home reads again on its way back to the front.
        controller.pause().resume()
        // The refusal is handled asynchronously, so the test polls the session's flag.
        waitUntil { !session.isLoggedIn }
        assertFalse(session.isLoggedIn)
        // Ending the session starts MainActivity again; the shadow application records that intent
        // instead of launching it.
        val restart = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)

        // The launcher again, signed out: the splash hands over to the sign-in.
        val next = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        val navController = next.get().findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        assertEquals(R.id.signIn, navController.currentDestination?.id)
        next.pause().stop().destroy()
    }

    @Test
    fun theHomeNetworksGatewayOpensTheIspDashboard() {
        signIn()
        waitUntil { devicesCounter() == "3" }

        // The pulsing gateway node starts IspDashboardActivity as a separate activity, which is
        // read from the shadow's recorded starts.
        activity.findViewById<View>(R.id.home_network_pulsing_node).performClick()
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(com.zenlafen.plume.presentation.ispDashboard.IspDashboardActivity::class.java.name, started.component?.className)
    }

    @Test
    fun backFirstClosesTheOpenStatusPanelAndStaysHome() {
        val navController = signIn()
        waitUntil { devicesCounter() == "3" }
        // blurView is the status panel that the devices badge opens.
        val panel = activity.findViewById<View>(R.id.blurView)

        activity.findViewById<View>(R.id.devicesBadge).performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        // Two of the three devices are connected.
        assertEquals("2 devices are connected, 1 device offline", activity.findViewById<TextView>(R.id.homeStatusDetails).text.toString())

        // No idling while the panel shows: its blur redraws on every frame.
        activity.onBackPressed()
        // Back hides the panel at once; idling after this point is allowed, because the hidden
        // blur no longer redraws.
        assertEquals(View.GONE, panel.visibility)
        ShadowLooper.idleMainLooper()
        // The first back press is taken by the panel, so the destination stays on the home screen.
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
    }

    @Test
    fun aLocationWithMotionDetectionOffShowsTheMotionIconOff() {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        // Adds a homeSecurity entry with motion events turned off to this test's copy of the home
        // only.
        home.add("homeSecurity", JsonObject().apply { addProperty("motionEventsEnabled", false) })
        signIn(home)

        val motionText = activity.findViewById<TextView>(R.id.textViewMenuMeldaRo)
        waitUntil { motionText.text == activity.getString(R.string.motion_off_menu_title) }
        assertEquals(activity.getString(R.string.motion_off_menu_title), motionText.text.toString())
        assertTrue(motionText.isShown)
    }

    @Test
    fun theHomesDirectionsWithTheSmartThingsFlagOpenTheSmartThingsCard() {
        val navController = signIn()

        // The second argument to toHome is the flag this test is named for. The card appears as a
        // fragment tagged on the activity's own fragment manager, not the nav host's.
        navController.navigate(v00.AppNavigation.toHome(false, true))
        waitUntil { activity.supportFragmentManager.findFragmentByTag("smart_things_dialog") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("smart_things_dialog"))
    }

    /** With the shipped settings (adaptive Wi-Fi, no drawer pods item) and home (WPA2, no alert): the badge opens the pods, the picture the network. */
    @Test
    fun theNetworkBadgeOpensThePodsListAndTheNetworkPictureTheNetwork() {
        // Assigned to controller so that stop destroys this activity too.
        val app = SignedInApp()
        controller = app.controller
        waitUntil { devicesCounter() == "3" }

        // With the settings named above, networkBadge leads to the node list.
        activity.findViewById<View>(R.id.networkBadge).performClick()
        waitUntil { app.navController.currentDestination?.id == R.id.nodeListFragment }
        assertEquals(R.id.nodeListFragment, app.navController.currentDestination?.id)

        // Back returns home; the test waits for the network picture to show again before tapping
        // it.
        activity.onBackPressed()
        waitUntil { activity.findViewById<View>(R.id.homeNetworkView)?.isShown == true }
        activity.findViewById<View>(R.id.homeNetworkView).performClick()
        waitUntil { app.navController.currentDestination?.id == R.id.topologyFragment }
        assertEquals(R.id.topologyFragment, app.navController.currentDestination?.id)
    }

    /** The footer's devices badge shows either its counter or the valva-dor mark, as asked. */
    @Test
    fun theDevicesBadgeShowsTheValvaDorMarkOrTheCounter() {
        signIn()
        waitUntil { devicesCounter() == "3" }
        val footer = activity.findViewById<com.zenlafen.plume.presentation.view.BottomBadgeView>(R.id.LinearLayout_footer)
        val badge = activity.findViewById<View>(R.id.devicesBadge)

        // Each call shows one of the mark and the counter and hides the other.
        footer.showValvaDor()
        assertEquals(View.VISIBLE, badge.findViewById<View>(R.id.ivValvaDor).visibility)
        assertEquals(View.GONE, badge.findViewById<View>(R.id.badgesTvCounter).visibility)

        footer.showDevicesCounter()
        assertEquals(View.GONE, badge.findViewById<View>(R.id.ivValvaDor).visibility)
        assertEquals(View.VISIBLE, badge.findViewById<View>(R.id.badgesTvCounter).visibility)
    }

    @Test
    fun aLocationWhoseGatewayIsOfflineLeadsToTheOfflineState() {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        // Only the summary's gateway state changes; the rest of the home stays as shipped.
        home.getAsJsonObject("summary").addProperty("gatewayConnectionState", "disconnected")
        // landing is the offline state, so signIn waits for that screen instead of the home
        // screen.
        val navController = signIn(home, R.id.offlineStateFragment)

        // Over the home screen, which it goes back to once the gateway is connected again.
        assertEquals(R.id.homeScreenFragment, navController.previousBackStackEntry?.destination?.id)
    }
}
