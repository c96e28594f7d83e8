/*
 * Drives SuspiciousActivityFragment against a CloudStandIn server. Each test signs the app's
 * account session in to the default home, changes a device over HTTP where needed, and hosts the
 * screen in a one-destination navigation graph that has the device's address as its argument. It
 * then taps a card and reads the server's state back. One test lets a quarantined device out for
 * an hour through a confirm dialog; the other checks that a device not in quarantine gets only a
 * toast.
 */
package com.galdenix.residential.ui.quarantine

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import navargs.SuspiciousActivityArgs
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A quarantined device's suspicious activity (no route reaches the screen: it is hosted here directly). */
@RunWith(RobolectricTestRunner::class)
class SuspiciousActivityFragmentTest {

    /**
     * The device's MAC address, used both in the server paths and as the screen's navigation
     * argument.
     */
    private val phone = "a4:83:e7:11:22:33"
    private lateinit var base: String

    @Before
    fun signIn() {
        val url = CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val home = CloudStandIn.home()
        // base ends with a slash so that send can append relative paths such as devices/<mac>.
        base = url + "Customers/${home.getAsJsonObject("customer").get("id").asString}" +
            "/locations/${home.getAsJsonObject("location").get("id").asString}/"
        // The session gets the same customer and location ids as base, so the screen's own
        // requests reach the home that the test changes.
        AppComponentHolder.appComponent().accountSession.apply {
            userId = home.getAsJsonObject("customer").get("id").asString
            token = CloudStandIn.signIn()
            locationId = home.getAsJsonObject("location").get("id").asString
        }
    }

    @After
    fun stop() = CloudStandIn.stop()

    /**
     * A null json sends no body, as GET needs; use closes the response after its body has been
     * read.
     */
    private fun send(method: String, path: String, json: String?): String =
        OkHttpClient().newCall(
            Request.Builder().url(base + path).header("Authorization", CloudStandIn.signIn())
                .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    /**
     * Ten rounds of a 40 ms sleep followed by a main-looper drain, about 400 ms in all, give
     * background work time to post its results to the main thread.
     */
    private fun idle() = repeat(10) { Thread.sleep(40); shadowOf(Looper.getMainLooper()).idle() }

    private fun open(): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val navController = host.navController
        // The destination id 1 only has to match the start destination set below.
        val screen = FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java))
            .apply { id = 1; setClassName(SuspiciousActivityFragment::class.java.name) }
        navController.setGraph(
            NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
                .apply { addDestination(screen); setStartDestination(1) },
            SuspiciousActivityArgs(phone).toBundle()
        )
        idle()
        // The primary navigation fragment of the host's child manager is the screen just shown.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun aQuarantinedDeviceIsLetOutForAnHour() {
        // Quarantines the device with one blacklisted domain before the screen opens, so the
        // screen loads the device in that state.
        send("PUT", "devices/$phone", """{"quarantine":{"enable":true,"anomalyBlacklist":[{"fqdn":"bad.example.test"}]}}""")
        val screen = open()
        assertEquals("Ada's phone", screen.requireView().findViewById<TextView>(R.id.tv_suspicious_activity_title).text.toString())
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.device_settings_scroll_view).visibility)

        screen.requireView().findViewById<View>(R.id.suspicious_activity_unquarantine_1h_card).performClick()
        idle()
        // single fails the test unless the tap opened exactly one dialog fragment.
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val whitelist = JsonParser.parseString(send("GET", "devices/$phone/securityPolicy/anomaly/websites/whitelist", null)).asJsonObject
        assertEquals("bad.example.test", whitelist.get("fqdn").asString)
        // 3600 seconds is the one hour, and the whitelisted domain is the one taken from the
        // blacklist.
        assertEquals(3600, whitelist.get("ttl").asInt)
        assertEquals(screen.getString(R.string.suspicious_activity_unquarantine_1h), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDeviceOutOfQuarantineIsOnlyToldSo() {
        val screen = open()
        screen.requireView().findViewById<View>(R.id.suspicious_activity_unquarantine_permanently_card).performClick()
        idle()

        assertTrue(screen.childFragmentManager.fragments.none { it is DialogFragment })
        assertEquals(
            screen.getString(R.string.suspicious_activity_security_event_device_currently_not_quarantined),
            ShadowToast.getTextOfLatestToast()
        )
        // No POST request reached the server, so nothing was changed.
        assertTrue(CloudStandIn.received().none { it.startsWith("POST") })
    }
}
