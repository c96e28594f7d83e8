/*
 * Tests the device speed test screen end to end on a signed-in app. A helper sets the Wi-Fi
 * connection's address, signs in, waits for the home's device count, opens this phone's details
 * and returns the speed test button; openSpeedTest clicks it and waits for
 * DeviceSpeedTestFragment. The tests act as the page by calling the JavaScript interface
 * registered on the WebView as "appInterface". They idle the main looper so posted UI work runs,
 * then check the labels and what accountSession kept. app is assigned only inside speedTestButton,
 * so every test must reach it before tearDown stops the app.
 */
package com.zenlafen.plume.presentation.deviceSpeedTest

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.AppComponentHolder
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.homescreen.HomeScreenFragment
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.main.SignedInApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress

/**
 * The speed test of this phone's Wi-Fi, opened from the device details of this phone by its
 * speed test button; the page's events are sent through the JavaScript interface that the
 * screen gives the page. This phone is the shipped home's device at its Wi-Fi address: Ada's
 * phone, connected through the pod "Living room".
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSpeedTestFragmentTest {

    private lateinit var app: SignedInApp
    /**
     * A getter, so each read asks AppComponentHolder again rather than holding one component from
     * the test's creation.
     */
    private val component get() = AppComponentHolder.appComponent()

    @After
    fun tearDown() = app.stop()

    /** Signs in on Wi-Fi at Ada's phone's address and opens the home's "this device": its details' speed test button. */
    private fun speedTestButton(): View? {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Set before SignedInApp is created, so the address is already in place when the app signs
        // in and looks for this phone among the home's devices.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getByName("192.168.1.20")) })
        app = SignedInApp()
        // The counter reaching "3" shows the home's devices have loaded, so thisDeviceView has a
        // device to open.
        waitUntil { app.activity.findViewById<View>(R.id.devicesBadge).findViewById<TextView>(R.id.badgesTvCounter).text.toString() == "3" }
        (app.screen as HomeScreenFragment).thisDeviceView.performClick()
        // A lambda, so each call looks the button up again on whatever screen is current; it
        // answers null until the details screen has a view.
        val button = { app.screen?.view?.findViewById<View>(R.id.FloatingActionButton_speedTest) }
        waitUntil { button()?.visibility == View.VISIBLE }
        return button()
    }

    private fun openSpeedTest(): DeviceSpeedTestFragment {
        speedTestButton()!!.performClick()
        // The click navigates asynchronously, so the cast below waits until the current screen has
        // become the speed test.
        waitUntil { app.screen is DeviceSpeedTestFragment }
        return app.screen as DeviceSpeedTestFragment
    }

    /**
     * Reaches the object the fragment registered on its WebView through the shadow, so tests can
     * call its handlers as the page would.
     */
    private fun DeviceSpeedTestFragment.page(): SpeedTestJsInterface =
        shadowOf(requireView().findViewById<WebView>(R.id.speed_test_webview)).getJavascriptInterface("appInterface") as SpeedTestJsInterface

    private fun DeviceSpeedTestFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun thisPhonesDetailsOfferTheSpeedTest() {
        val button = speedTestButton()
        assertEquals(View.VISIBLE, button?.visibility)
        button!!.performClick()
        waitUntil { app.screen is DeviceSpeedTestFragment }
        assertTrue(app.screen is DeviceSpeedTestFragment)
    }

    @Test
    fun aCompletedTestShowsAndKeepsItsSpeeds() {
        val screen = openSpeedTest()
        // The ISP label filling in shows the screen has loaded its data before any page event is
        // sent.
        waitUntil { screen.text(R.id.speed_test_isp_result_label) == screen.getString(R.string.isp_result_title, "Example ISP") }

        assertEquals(screen.getString(R.string.connected_to, "Living room"), screen.text(R.id.speed_test_connected_pod_label))
        assertEquals(screen.getString(R.string.isp_result_title, "Example ISP"), screen.text(R.id.speed_test_isp_result_label))
        val page = screen.page()
        // Events follow the page's order: a download speed, the download's end, an upload speed,
        // then the completed result, each as the JSON or word the page sends.
        page.speedHandler("""{"test":"download","value":42.5}""")
        page.startHandler("downloadFinished")
        page.speedHandler("""{"test":"upload","value":11.5}""")
        page.resultHandler("completed")
        // Handlers may post their UI work to the main thread; idling runs that work before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(screen.getString(R.string.thats_speedy), screen.text(R.id.speed_test_commentary_level_label))
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.speed_test_commentary_results_label).visibility)
        // Compared as boxed Floats with no delta, so the kept values must be exactly 42.5 and
        // 11.5, both of which are exact in binary.
        assertEquals(42.5f, component.accountSession.getLastDownloadSpeed())
        assertEquals(11.5f, component.accountSession.getLastUploadSpeed())
        assertEquals("Living room", component.accountSession.getLastConnectedTo())
    }

    @Test
    fun aFailedTestIsOfferedAgainAndKeepsNothing() {
        val screen = openSpeedTest()
        val page = screen.page()
        page.speedHandler("""{"test":"download","value":42.5}""")
        // A download speed is reported before the failure, so the zero checked below shows that a
        // failed run drops speeds it had already received.
        page.resultHandler("failed")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.text(R.id.speed_test_prepare_text_label).contains(screen.getString(R.string.speed_test_restart_now)))
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.speed_test_start_test_button).visibility)
        // The session answers 0 when no download speed was kept.
        assertEquals(0f, component.accountSession.getLastDownloadSpeed())
    }
}
