package com.zenlafen.plume.presentation.deviceSpeedTest

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.homescreen.PresenterFactory
import com.zenlafen.plume.presentation.main.MainActivity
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

/**
 * The speed test of this phone's Wi-Fi (PB-12), opened from the device details of this phone by
 * its speed test button; the page's events are sent through the JavaScript interface that the
 * screen gives the page.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSpeedTestFragmentTest {

    private var controller: ActivityController<MainActivity>? = null
    private val component get() = AppComponentHolder.appComponent()

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        // The test's own input: this phone is the laptop, connected through the pod "Hall".
        component.accountSession.masterMac = MAC
        put("devices/$MAC", """{"leafToRoot":[{"id":"pod-1","nickname":"Hall"},{"id":"gw-1","nickname":"Gateway"}]}""")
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

    private fun openSpeedTest(): DeviceSpeedTestFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(PresenterFactory.actionToDeviceDetails(MAC))
        shadowOf(Looper.getMainLooper()).idle()
        val details = navHost.childFragmentManager.primaryNavigationFragment!!
        val button = { details.view?.findViewById<FloatingActionButton>(R.id.FloatingActionButton_speedTest) }
        await { button()?.visibility == View.VISIBLE }
        button()!!.performClick()
        await { navHost.childFragmentManager.primaryNavigationFragment is DeviceSpeedTestFragment }
        return navHost.childFragmentManager.primaryNavigationFragment as DeviceSpeedTestFragment
    }

    private fun DeviceSpeedTestFragment.page(): SpeedTestJsInterface =
        shadowOf(requireView().findViewById<WebView>(R.id.speed_test_webview)).getJavascriptInterface("appInterface") as SpeedTestJsInterface

    private fun DeviceSpeedTestFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun aCompletedTestShowsAndKeepsItsSpeeds() {
        put("appFacade/dashboard", """{"dashboard":{"isp":"Acme","mostRecent":{"download":100.0,"upload":20.0}}}""")
        val screen = openSpeedTest()
        await { screen.text(R.id.speed_test_isp_result_label) == screen.getString(R.string.isp_result_title, "Acme") }

        assertEquals(screen.getString(R.string.connected_to, "Hall"), screen.text(R.id.speed_test_connected_pod_label))
        assertEquals(screen.getString(R.string.isp_result_title, "Acme"), screen.text(R.id.speed_test_isp_result_label))
        val page = screen.page()
        page.speedHandler("""{"test":"download","value":42.5}""")
        page.startHandler("downloadFinished")
        page.speedHandler("""{"test":"upload","value":11.5}""")
        page.resultHandler("completed")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(screen.getString(R.string.thats_speedy), screen.text(R.id.speed_test_commentary_level_label))
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.speed_test_commentary_results_label).visibility)
        assertEquals(42.5f, component.accountSession.getLastDownloadSpeed())
        assertEquals(11.5f, component.accountSession.getLastUploadSpeed())
        assertEquals("Hall", component.accountSession.getLastConnectedTo())
    }

    @Test
    fun aFailedTestIsOfferedAgainAndKeepsNothing() {
        val screen = openSpeedTest()
        val page = screen.page()
        page.speedHandler("""{"test":"download","value":42.5}""")
        page.resultHandler("failed")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.text(R.id.speed_test_prepare_text_label).contains(screen.getString(R.string.speed_test_restart_now)))
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.speed_test_start_test_button).visibility)
        assertEquals(0f, component.accountSession.getLastDownloadSpeed())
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
    }
}
