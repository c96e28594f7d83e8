package com.zenlafen.plume.presentation.ispSpeedTest

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.residential.ui.freeze.HomeFreezeBannerView
import com.zenlafen.plume.data.source.remote.api.CloudUrl
import com.zenlafen.plume.domain.entities.homefreeze.HomeFreezeConfig
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.view.SpeedTestBottomSheet
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The ISP speed dashboard over the cloud stand-in: its charts, a speed test and what it hears back. */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so each use asks the holder for the component again instead of keeping one
     * instance in the test.
     */
    private val component get() = AppComponentHolder.appComponent()
    /**
     * The location id from the served home, set in setup and used to build request paths and the
     * dashboard channel name.
     */
    private var location = ""

    @Before
    fun signInWithADashboard() {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val home = CloudStandIn.home()
        val customer = home.getAsJsonObject("customer").get("id").asString
        location = home.getAsJsonObject("location").get("id").asString
        component.accountSession.apply { userId = customer; locationId = location; token = CloudStandIn.signIn() }
        val hour = 3_600_000L
        val now = System.currentTimeMillis()
        // 24 hourly points: it = 0 gives download 80 and upload 10 at 24 hours ago, and it = 23
        // gives 103 and 33 an hour ago, matching the mostRecent result below.
        val chart = (0 until 24).joinToString(",") {
            """{"download":${80 + it},"upload":${10 + it},"status":"succeeded","timestamp":${now - (24 - it) * hour}}"""
        }
        // One period body reused for day, week and month; the laptop accounts for 600 of the 1000
        // total download and 60 of the 100 total upload.
        val period = """{"hasData":true,"chart":[$chart],"devices":{"mostActive":[{"mac":"aa:bb:cc:dd:ee:01","name":"Laptop","download":600,"upload":60}],"totalConsumption":{"download":1000,"upload":100}}}"""
        put(
            "Customers/$customer/locations/$location/appFacade/dashboard",
            """{"dashboard":{"isp":"Example ISP","hasBeenOptimized":true,"autoRun":{"enable":false},
               "mostRecent":{"download":103.0,"upload":33.0,"speedLevel":"speedy","timestamp":$now}},
               "day":$period,"week":$period,"month":$period}"""
        )
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    private fun waitUntil(done: () -> Boolean) {
        // Up to ten seconds of rounds, each sleeping 50 ms of real time so that background work
        // can finish.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            // The sheet's slide-in and the result's refresh run on the looper's clock.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun openDashboard(): NavController {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navController = controller.get().findNavController(R.id.nav_host_fragment)
        navController.navigate(R.id.dashboardFragment)
        // Waits for three pages before any page view is looked up, since onFirstPage and sheet
        // read views inside the filled pager.
        waitUntil { pager()?.adapter?.count == 3 }
        assertEquals(R.id.dashboardFragment, navController.currentDestination?.id)
        return navController
    }

    private fun pager(): ViewPager? = controller.get().findViewById(R.id.ViewPager_graph)

    /** The speed test's progress sheet (the pages' buttons share its id). */
    private fun sheet(): SpeedTestBottomSheet =
        generateSequence(listOf<View>(controller.get().window.decorView)) { views ->
            views.flatMap { view -> (view as? ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt) }.orEmpty() }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<SpeedTestBottomSheet>().first()

    /** The first page's own view with [id]. */
    private fun onFirstPage(id: Int): View = pager()!!.getChildAt(0).findViewById(id)

    /** The cloud's result of 150.5 down comes on the location's dashboard channel; the sheet closes and a page shows it. */
    private fun answerTheTestAndSeeItsResult() {
        // The message is delivered straight to the client's onMessage with no network hop; the
        // channel name is the location id followed by .dashboard.
        component.pubNubClient.onMessage("$location.dashboard", """{"download":150.5,"upload":40.2,"status":"succeeded"}""")
        waitUntil { sheet().visibility == View.GONE }
        assertEquals(View.GONE, sheet().visibility)
        val dayTexts = (0 until pager()!!.childCount).map {
            pager()!!.getChildAt(it).findViewById<TextView>(R.id.TextView_mostRecentTest).text.toString()
        }
        // Any page may hold the new value, so each pager child is checked, and the collected texts
        // become the failure message.
        assertTrue(dayTexts.toString(), dayTexts.any { it.contains("150.5") })
    }

    @Test
    fun aSpeedTestReachesTheCloudAndItsResultShowsOnTheDayChart() {
        openDashboard()
        val checkSpeed = onFirstPage(R.id.View_checkSpeed)
        assertTrue(checkSpeed.isEnabled)

        checkSpeed.performClick()
        val sent = { CloudStandIn.received().any { it.startsWith("POST") && it.endsWith("locations/$location/ispSpeedTest") } }
        waitUntil(sent)
        assertTrue(sent())
        waitUntil { sheet().visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, sheet().visibility)

        // The cloud answers on the location's dashboard channel: the sheet closes, the button is back.
        answerTheTestAndSeeItsResult()
    }

    /** A new account: its dashboard has no chart entries yet, and its first speed test still shows. */
    @Test
    fun aFirstSpeedTestOnAnEmptyDayChartShowsItsResult() {
        // Replaces setup's dashboard with empty periods before the activity is built, so the first
        // load sees no chart points.
        val customer = CloudStandIn.home().getAsJsonObject("customer").get("id").asString
        val period = """{"hasData":false,"chart":[],"devices":{"mostActive":[],"totalConsumption":{"download":0,"upload":0}}}"""
        put(
            "Customers/$customer/locations/$location/appFacade/dashboard",
            """{"dashboard":{"isp":"Example ISP","hasBeenOptimized":true,"autoRun":{"enable":false},
               "mostRecent":{"download":0.0,"upload":0.0,"speedLevel":"speedy","timestamp":${System.currentTimeMillis()}}},
               "day":$period,"week":$period,"month":$period}"""
        )
        openDashboard()
        onFirstPage(R.id.View_checkSpeed).performClick()
        waitUntil { sheet().visibility == View.VISIBLE }

        answerTheTestAndSeeItsResult()
    }

    @Test
    fun anExpiredMembershipShowsTheRenewPromptAndNoSpeedTest() {
        component.accountSession.isMembershipExpired = true
        // The finally puts the flag back even when an assertion fails, so later code using the
        // same session does not see an expired membership.
        try {
            openDashboard()
            assertEquals(View.VISIBLE, onFirstPage(R.id.tvRenewMembership).visibility)
            assertFalse(onFirstPage(R.id.View_checkSpeed).isEnabled)
            assertEquals(View.GONE, onFirstPage(R.id.llAutoRunIsp).visibility)
        } finally {
            component.accountSession.isMembershipExpired = false
        }
    }

    /** Turning the automatic speed test on: the cloud keeps it, and so does the app's copy of the dashboard. */
    @Test
    fun turningTheAutoRunOnKeepsItOnInTheAppsCopy() {
        openDashboard()
        onFirstPage(R.id.Switch_autoTest).performClick()

        // Reads the first emission of the DAO's stream; firstOrNull and the safe calls give null
        // while no dashboard is stored.
        val cached = { component.appDatabase.dashboardDao().all.blockingFirst().firstOrNull()?.dashboard?.autoRun?.enable }
        waitUntil { cached() == true }
        assertEquals(true, cached())
        // Checks that the switch also reached the cloud as a PUT of the location's speed test
        // configuration.
        assertTrue(CloudStandIn.received().contains("PUT Customers/${component.accountSession.userId}/locations/$location/ispSpeedTestConfiguration"))
    }

    @Test
    fun theUploadAndDownloadButtonsLogTheirOwnTaps() {
        openDashboard()
        val events = mutableListOf<String>()
        // Registered after openDashboard, and only names ending in " Tap" are compared, so other
        // events logged while the screen loads do not affect the check.
        component.analyticsManager.addListener { name, _ -> events.add(name) }

        controller.get().findViewById<View>(R.id.Button_upload).performClick()
        controller.get().findViewById<View>(R.id.Button_download).performClick()

        // The expected order is the click order, upload then download.
        assertEquals(listOf("Network - Upload Tap", "Network - Dowload Tap"), events.filter { it.endsWith(" Tap") })
    }

    @Test
    fun theHomeFreezeOfTwoDevicesPausesBothAndClearsBoth() {
        // From the app's start: the ISP sign-in lands home, the dashboard is the graph's destination.
        val app = RuntimeEnvironment.getApplication()
        // A launcher intent starts the app as if from the launcher, which brings up sign-in before
        // the dashboard.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val navController = controller.get().findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        controller.get().findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        controller.get().findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        controller.get().findViewById<View>(R.id.Button_login).performClick()
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        // A person and two devices chosen on the home freeze screen, for 30 minutes.
        val macs = CloudStandIn.home().getAsJsonArray("devices").take(2).map { it.asJsonObject.get("mac").asString }
        val person = CloudStandIn.home().getAsJsonArray("persons")[0].asJsonObject.get("id").asString
        component.accountSession.homeFreezeSettings = HomeFreezeConfig(30, listOf(person), macs)
        navController.navigate(R.id.dashboardFragment)
        waitUntil { pager()?.adapter?.count == 3 }
        val banner = onFirstPage(R.id.dashboard_pager_item_home_freeze_banner_view) as HomeFreezeBannerView
        val start = banner.findViewById<View>(R.id.home_freeze_start_button)
        val clear = banner.findViewById<View>(R.id.home_freeze_clear_button)
        waitUntil { start.visibility == View.VISIBLE }

        start.performClick()
        // True only when every target, meaning both device paths and the person path, got a PUT to
        // its freeze autoExpire path.
        val paused = { (macs.map { "devices/$it" } + "persons/$person").all { CloudStandIn.received().contains("PUT Customers/${component.accountSession.userId}/locations/$location/$it/freeze/autoExpire") } }
        // Waits for both the requests and the banner's switch to the clear button, since the view
        // may update after the last request.
        waitUntil { paused() && clear.visibility == View.VISIBLE }
        assertTrue(CloudStandIn.received().toString(), paused())
        assertEquals(View.VISIBLE, clear.visibility)

        clear.performClick()
        // Clearing must send a DELETE for each of the same three paths before the start button
        // shows again.
        val cleared = { (macs.map { "devices/$it" } + "persons/$person").all { CloudStandIn.received().contains("DELETE Customers/${component.accountSession.userId}/locations/$location/$it/freeze/autoExpire") } }
        waitUntil { cleared() && start.visibility == View.VISIBLE }
        assertTrue(CloudStandIn.received().toString(), cleared())
        assertEquals(View.VISIBLE, start.visibility)
    }

    @Test
    fun afterTheSignInTheDashboardGreetsTheCustomerAndItsCheckSpeedStartsATest() {
        // Starts from an emptied session instead of setup's values; controller takes the one
        // SignedInApp built, so stop() tears it down.
        component.accountSession.clear()
        val app = com.zenlafen.plume.presentation.main.SignedInApp()
        controller = app.controller
        app.navController.navigate(R.id.dashboardFragment)
        waitUntil { pager()?.adapter?.count == 3 }

        // The greeting must end with a comma, a space and the customer's name.
        assertTrue(controller.get().findViewById<TextView>(R.id.TextView_greeting).text.endsWith(", Ada"))
        onFirstPage(R.id.View_checkSpeed).performClick()
        // Unlike the first test, this matches a POST to any path ending in /ispSpeedTest, not only
        // this location's.
        val sent = { CloudStandIn.received().any { it.startsWith("POST") && it.endsWith("/ispSpeedTest") } }
        waitUntil(sent)
        assertTrue(sent())
    }

    /** Leaves a document at a path of the cloud stand-in, as the cloud would hold it. */
    private fun put(path: String, json: String) {
        // The path is appended as given to the base URL, so it must fit the base's form.
        val connection = java.net.URL(CloudUrl.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "PUT"
        // Authorization carries the token signIn returns, the same kind of value the session
        // holds.
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Any status other than 200 throws IllegalStateException, which fails setup or the test
        // that called put.
        check(connection.responseCode == 200)
    }
}
