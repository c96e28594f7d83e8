package com.zenlafen.plume.presentation.device

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.homescreen.PresenterFactory
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.main.SignedInApp
import io.reactivex.plugins.RxJavaPlugins
import jsbridge.TopologyJsInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The device details on MainActivity's graph, opened as the home screen opens it, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailsFragmentTest {

    private var controller: ActivityController<MainActivity>? = null
    private val component get() = AppComponentHolder.appComponent()

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun open(): DeviceDetailsFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(PresenterFactory.actionToDeviceDetails(MAC))
        shadowOf(Looper.getMainLooper()).idle()
        return navHost.childFragmentManager.primaryNavigationFragment as DeviceDetailsFragment
    }

    private fun DeviceDetailsFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /** The shipped home's laptop: its connection is good, through the second pod to the gateway. */
    @Test
    fun showsTheDeviceFromTheCloud() {
        val screen = open()
        await { screen.text(R.id.mac_address).isNotEmpty() }

        assertEquals("Laptop", screen.text(R.id.EditText_deviceName))
        assertEquals(MAC, screen.text(R.id.mac_address))
        assertEquals("192.168.1.21", screen.text(R.id.ip_address))
        assertEquals(screen.getString(R.string.health_status_good), screen.text(R.id.Button_healthStatus))
        val path = screen.requireView().findViewById<ViewGroup>(R.id.LeafToRootView_podRelations)
        assertEquals(listOf("Pod 2", "Living room"), (0 until path.childCount).map { (path.getChildAt(it).findViewById<TextView>(R.id.TextView_podName)).text.toString() })
    }

    /** With app time on for the device and an app used today, the screen shows today's time. */
    @Test
    fun showsTodaysAppTimeWhenAnAppWasUsed() {
        put("devices/$MAC", """{"appTime":true}""")
        put(
            "devices/$MAC/appTime/overallStats",
            """{"daily":{"totalOnlineMinutes":95,"apps":[{"appId":"v","appName":"Video","description":"","onlineMinutes":95,"dailyAverage":95}],"categories":[]},
               "weekly":{"totalOnlineMinutes":95,"apps":[],"categories":[]}}"""
        )
        val screen = open()
        val appTime = { screen.requireView().findViewById<View>(R.id.app_time_view_info) }
        await { appTime().visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, appTime().visibility)
        assertEquals("1", screen.text(R.id.app_time_today_so_far_hour))
        assertEquals("35", screen.text(R.id.app_time_today_so_far_minute))
    }

    /** From the app's start: a tap on the time-out widget pauses the device's Internet for a while; the minutes left stay once the device reloads. */
    @Test
    fun aTapOnTheTimeOutStartsOne() {
        val app = openFromTheStart()
        val screen = app.screen as DeviceDetailsFragment
        SignedInApp.waitUntil { screen.text(R.id.mac_address).isNotEmpty() }
        val location = "Customers/${component.accountSession.userId}/locations/${component.accountSession.locationId}"
        // Each showing of the device (on opening, and on its reload after a change) fetches its security policy.
        val shown = { CloudStandIn.received().count { it == "GET $location/devices/$ADA/securityPolicy" } }

        screen.requireView().findViewById<TextView>(R.id.device_details_timeout_widget).performClick()
        SignedInApp.waitUntil { CloudStandIn.received().contains("PUT $location/devices/$ADA/freeze/autoExpire") && shown() >= 2 }

        assertEquals(screen.getString(R.string.timeout_expires_in_minutes, 30), screen.text(R.id.device_details_timeout_widget))
    }

    /** From the app's start by taps (network picture, the second pod, its laptop): no time-out, and one ended by a tap, read idle. */
    @Test
    fun theTimeOutReadsIdleBeforeOneAndAfterOneEndedByATap() {
        CloudStandIn.stop()
        val app = SignedInApp()
        controller = app.controller
        val activity = app.activity
        SignedInApp.waitUntil { activity.findViewById<View>(R.id.devicesBadge).findViewById<TextView>(R.id.badgesTvCounter).text.toString() == "3" }
        activity.findViewById<View>(R.id.homeNetworkView).performClick()
        SignedInApp.waitUntil { activity.findViewById<WebView>(R.id.topologyWeView) != null }
        (shadowOf(activity.findViewById<WebView>(R.id.topologyWeView)).getJavascriptInterface("Android") as TopologyJsInterface).onNodeSelected("AB12CD34F0")
        val devices = { app.screen?.view?.findViewById<RecyclerView>(R.id.deviceListRecyclerView) }
        SignedInApp.waitUntil { devices()?.adapter?.itemCount == 1 }
        devices()!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.getChildAt(0).performClick()
        val widget = { (app.screen as? DeviceDetailsFragment)?.view?.findViewById<TextView>(R.id.device_details_timeout_widget) }
        SignedInApp.waitUntil { (app.screen as? DeviceDetailsFragment)?.text(R.id.mac_address) == MAC }
        val before = widget()!!.text.toString()
        // Each showing of the device (on opening, and on its reload after a change) fetches its security policy.
        val shown = { CloudStandIn.received().count { it.startsWith("GET") && it.endsWith("/devices/$MAC/securityPolicy") } }

        widget()!!.performClick()
        val tapped = System.currentTimeMillis()
        // A tap reads the time-out of the device last shown: the second one waits for the reload that carries it.
        SignedInApp.waitUntil { shown() >= 2 }
        val running = widget()!!.text.toString()
        // The widget takes one tap a second.
        Thread.sleep(maxOf(0L, tapped + 1_500 - System.currentTimeMillis()))
        widget()!!.performClick()
        SignedInApp.waitUntil { shown() >= 3 }

        assertEquals(listOf("", activity.getString(R.string.timeout_expires_in_minutes, 30), ""), listOf(before, running, widget()!!.text.toString()))
    }

    /** From the app's start: leaving the screen before the device has come drops its load (it once threw on arrival). */
    @Test
    fun leavingBeforeTheDeviceComesDropsItsLoad() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val app = openFromTheStart(wait = false)
            app.activity.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            SignedInApp.waitUntil { CloudStandIn.received().any { it.startsWith("GET") && it.endsWith("/devices/$ADA") } }
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(R.id.homeScreenFragment, app.navController.currentDestination?.id)
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    /** Signs in on the shipped home and opens the details of Ada's phone (a person's device) by the app's graph action. */
    private fun openFromTheStart(wait: Boolean = true): SignedInApp {
        CloudStandIn.stop()
        val app = SignedInApp()
        controller = app.controller
        // A user taps a device once the home shows them: the home's load fills the cache a time-out reads.
        SignedInApp.waitUntil { app.activity.findViewById<View>(R.id.devicesBadge).findViewById<TextView>(R.id.badgesTvCounter).text.toString() == "3" }
        app.navController.navigate(PresenterFactory.actionToDeviceDetails(ADA))
        shadowOf(Looper.getMainLooper()).idle()
        if (wait) SignedInApp.waitUntil { (app.screen as? DeviceDetailsFragment)?.view != null }
        return app
    }

    /** Giving the device to a person rewrites the person's devices: the ones it had and this one. */
    @Test
    fun assigningAPersonAddsTheDeviceToThePersonsDevices() {
        put("persons/p-0001", """{"assignedDevices":["a4:83:e7:11:22:33"]}""")
        val screen = open()
        await { screen.text(R.id.mac_address).isNotEmpty() }

        screen.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_dots, 0)
        await { screen.childFragmentManager.findFragmentByTag("DeviceDetailsBottomSheet")?.view != null }
        screen.childFragmentManager.findFragmentByTag("DeviceDetailsBottomSheet")!!.requireView()
            .findViewById<TextView>(R.id.device_sheet_person).performClick()
        val people = { screen.childFragmentManager.findFragmentByTag("AssignDeviceToPersonBottomSheet")?.view?.findViewById<ViewGroup>(R.id.assign_person_list) }
        await { (people()?.childCount ?: 0) > 0 }
        people()!!.getChildAt(0).performClick()
        val person = { CloudStandIn.home().getAsJsonArray("persons")[0].asJsonObject }
        await { person().getAsJsonArray("assignedDevices").size() == 2 }

        assertEquals(listOf("a4:83:e7:11:22:33", MAC), person().getAsJsonArray("assignedDevices").map { it.asString })
    }

    private fun put(path: String, json: String) {
        val url = CloudStandIn.url() + "Customers/${component.accountSession.userId}/locations/${component.accountSession.locationId}/$path"
        val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "PUT"
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    private companion object {
        const val MAC = "f0:18:98:44:55:66"
        const val ADA = "a4:83:e7:11:22:33"
    }
}
