package com.zenlafen.plume.presentation.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.widget.ValidateEditText
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlumeNavigationViewTest {

    private var controller: ActivityController<MainActivity>? = null
    /**
     * Valid only after signIn has set controller; before that, the !! throws.
     */
    private val activity get() = controller!!.get()

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
        // The first test installs trampoline scheduler handlers; resetting here keeps them from
        // changing how later tests schedule Rx work.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun drawerShowsTheAccountAndTheMoreItemForALocationWithDevicesAndReportsClicks() {
        // Trampoline schedulers run the drawer's Rx chains synchronously on the test thread, so
        // the drawer is filled by the time its constructor returns and no looper idling is needed
        // before the asserts.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val home = com.google.gson.JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        // The name is set before the drawer is built, and the first assert expects exactly this
        // value in the header.
        session.name = "Ada"

        // The drawer is inflated under the app theme rather than the bare application context.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val drawer = PlumeNavigationView(context, null)

        assertEquals("Ada", drawer.findViewById<TextView>(R.id.name_TextView).text.toString())
        assertEquals(View.GONE, drawer.findViewById<View>(R.id.legacyWiFi).visibility)
        assertEquals(View.VISIBLE, drawer.findViewById<View>(R.id.more).visibility)

        // test() subscribes a TestObserver before the click, so the emission is recorded;
        // assertValue then requires exactly one value, the clicked item's id.
        val clicks = drawer.getClicksObservable().test()
        drawer.findViewById<View>(R.id.support).performClick()
        clicks.assertValue(R.id.support)
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Checks first, then sleeps 50 ms and drains the main looper. It gives up silently after
        // 10 seconds, so callers assert the expected state afterwards.
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    /** Starts the app on [home], signs in on the ISP sign-in and waits for the home screen. */
    private fun signIn(home: JsonObject = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject): NavController {
        // A temp copy lets a test serve an edited home, as the WPA2-WPA3 test does, without
        // touching the default file; deleteOnExit removes it when the JVM ends.
        CloudStandIn.start(File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }, 0)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // Typing before the sign-in screen is current would find no fields, so the wait comes
        // first.
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        activity.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        activity.findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        activity.findViewById<View>(R.id.Button_login).performClick()
        // The assert right after turns a timeout in the wait above into a clear failure.
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
        return navController
    }

    /**
     * Scoping the lookup to the navigation view keeps an id that also appears elsewhere in the
     * activity from matching the wrong view.
     */
    private fun item(id: Int): View = activity.findViewById<View>(R.id.navigationView).findViewById(id)

    @Test
    fun signOutEndsTheSessionOnTheCloudAndReturnsToSignIn() {
        val navController = signIn()

        item(R.id.signOut).performClick()

        waitUntil { navController.currentDestination?.id == R.id.signIn }
        assertEquals(R.id.signIn, navController.currentDestination?.id)
        assertTrue(CloudStandIn.received().contains("POST Customers/logout"))
        val session = AppComponentHolder.appComponent().accountSession
        assertFalse(session.isLoggedIn)
        // Sign-out must clear both the logged-in flag and the token in the shared account session.
        assertEquals(null, session.token)
    }

    @Test
    fun adaptiveWifiLeadsBackToTheHomeScreen() {
        val navController = signIn()
        item(R.id.support).performClick()
        waitUntil { navController.currentDestination?.id == R.id.support }
        assertEquals(R.id.support, navController.currentDestination?.id)

        // The drawer takes one tap a second: tap until the throttle lets one through.
        waitUntil { item(R.id.adaptiveWiFi).performClick(); ShadowLooper.idleMainLooper(); navController.currentDestination?.id != R.id.support }

        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
    }

    @Test
    fun theWifiSettingsItemShowsForAWpa2Home() {
        signIn()

        // The item's visibility settles after the home loads, so the test waits for it rather than
        // reading it once.
        waitUntil { item(R.id.homePass).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, item(R.id.homePass).visibility)
        assertEquals(View.GONE, item(R.id.wpa3_pods).visibility)
    }

    @Test
    fun theWpa3PodsItemShowsForAWpa2Wpa3HomeWhoseGuestsKeepWpa2() {
        // The partner flag is committed before signIn starts the activity, so it is already stored
        // when the drawer is set up.
        RuntimeEnvironment.getApplication().getSharedPreferences("partner_prefs", 0).edit()
            .putBoolean("wifiSecurityGuestDevices", true).commit()
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        // Only the served copy gets the WPA2-WPA3 encryption; the default file on disk is
        // unchanged.
        home.getAsJsonObject("wifiNetwork").addProperty("encryption", "WPA2-WPA3")
        signIn(home)

        waitUntil { item(R.id.wpa3_pods).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, item(R.id.wpa3_pods).visibility)
        assertEquals(View.GONE, item(R.id.homePass).visibility)
    }
}
