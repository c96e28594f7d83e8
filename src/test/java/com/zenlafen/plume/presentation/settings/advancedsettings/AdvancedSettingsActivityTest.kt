/*
 * Tests AdvancedSettingsActivity after seeding CloudStandIn with capabilities and a home network
 * configuration through direct PUTs. open starts the screen the way the pods list does: start is
 * called on a plain host activity, and the intent it sent is replayed. open then waits until the
 * mode and security rows have descriptions. The tests check each row's text against the seeded
 * values, and check where the DNS, Wi-Fi security and disabled LAN rows lead. The last test uses
 * SignedInApp from the app's start to check that a UPnP tap is written to the cloud once and is
 * read back when the screen reopens.
 */
package com.zenlafen.plume.presentation.settings.advancedsettings

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.residential.ui.wifinetwork.AdvancedSettingsView
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.settings.DnsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The advanced network settings, opened as the pods list opens them, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdvancedSettingsActivityTest {

    /**
     * A getter, so each use asks the app component for the session again.
     */
    private val session get() = AppComponentHolder.appComponent().accountSession

    /**
     * Writes body to a path under the location with a fresh token. Opening and closing inputStream
     * completes the request, and it throws on an error status, so a failed seed stops the test in
     * signIn.
     */
    private fun put(path: String, body: String) {
        val connection = URL(CloudStandIn.url() + "Customers/${session.userId}/locations/${session.locationId}/$path")
            .openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        connection.inputStream.close()
    }

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        // The test's own input: the network offers WPA2/WPA3 and keeps its LAN subnet out of reach.
        put("capabilities", """{"networkConfiguration":{"dhcpReservations":{"disabled":true,"reason":"Managed by your provider"}},"wpa3":{"wpaModes":["sae-mixed","psk2"]}}""")
        // The capabilities above disable dhcpReservations with a reason, which the disabled-LAN
        // test needs, and offer the wpa modes behind the "WPA2" description. Here, auto mode
        // realized as router shows as "Auto (router)", subnet 192.168.5 as "192.168.5.x", enabled
        // DNS servers as "Custom DNS", and enabled upnp as a checked switch.
        put(
            "networkConfiguration/home",
            """{"networkModeProvisioned":"auto","networkModeRealized":"router","subnet":"192.168.5","dnsServers":{"enabled":true,"primaryDns":"9.9.9.9"},"upnp":{"enabled":true}}"""
        )
    }

    @After
    fun tearDown() {
        CloudStandIn.stop()
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the screen by the intent that the pods list's `start` sends, once its rows are filled. */
    private fun open(): ActivityController<AdvancedSettingsActivity> {
        // A plain Activity is enough as host, because only the intent that start sends is used,
        // read back from its shadow.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AdvancedSettingsActivity.start(host)
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(AdvancedSettingsActivity::class.java, intent).setup()
        val activity = controller.get()
        // The rows fill only after the cloud answers; tests read them once the security row is
        // visible and both descriptions are set.
        await {
            activity.findViewById<View>(R.id.wifi_security_item).visibility == View.VISIBLE &&
                activity.row(R.id.networking_mode_item).description.isNotEmpty() &&
                activity.row(R.id.wifi_security_item).description.isNotEmpty()
        }
        return controller
    }

    private fun AdvancedSettingsActivity.row(id: Int) = findViewById<AdvancedSettingsView>(id)

    @Test
    fun rowsShowTheNetworksSettingsAndTheDnsRowOpensItsScreen() {
        val controller = open()
        val activity = controller.get()

        assertEquals("Auto (router)", activity.row(R.id.networking_mode_item).description)
        assertEquals("192.168.5.x", activity.row(R.id.lan_ip_item).description)
        assertEquals("Custom DNS", activity.row(R.id.dns_item).description)
        assertEquals("WPA2", activity.row(R.id.wifi_security_item).description)
        assertTrue(activity.findViewById<SwitchCompat>(R.id.Switch_upnp).isChecked)
        // Opening the screen also stores the subnet it read in the session.
        assertEquals("192.168.5", session.subnetIp)

        activity.row(R.id.dns_item).performClick()
        // Unlike the security row, the DNS row starts DnsActivity directly.
        assertEquals(DnsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun theWifiSecurityRowOpensWifiSecurityRatherThanGoingBack() {
        val controller = open()
        val activity = controller.get()

        activity.row(R.id.wifi_security_item).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // getIntExtra falls back to 0, which never equals a resource id, so MainActivity must be
        // told which fragment to open, and this screen must stay open.
        assertEquals(R.id.globalAction_to_wifiSecurityFragment, started.getIntExtra("EXTRA_OPEN_FRAGMENT", 0))
        assertTrue(!activity.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun aDisabledSettingTellsItsReasonInsteadOfOpeningItsScreen() {
        val controller = open()
        val activity = controller.get()

        // lan_ip_item is disabled by the seeded capabilities, so the tap must start nothing and
        // show the dialog tagged "disabled function" instead.
        activity.row(R.id.lan_ip_item).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(activity).nextStartedActivity)
        val dialog = activity.supportFragmentManager.findFragmentByTag("disabled function") as BlurredDialogFragment?
        assertNotNull(dialog)
        controller.pause().stop().destroy()
    }

    /** From the app's start: drawer, pods list, its advanced settings; a tap on the UPnP row turns UPnP off, and it is off when reopened. */
    @Test
    fun aTapOnTheUpnpRowTurnsUpnpOffInTheCloud() {
        // Stops the CloudStandIn that signIn started, so SignedInApp begins without it. The
        // finally block stops the app even when an assertion fails.
        CloudStandIn.stop()
        val app = SignedInApp()
        try {
            app.activity.findViewById<View>(R.id.pods).performClick()
            SignedInApp.waitUntil { app.screen?.view != null }
            // Each call picks the advanced_settings item on the current screen and builds the
            // activity from the intent that this started, so a second call yields a fresh
            // activity.
            val reopen = {
                app.screen!!.onOptionsItemSelected(RoboMenuItem(R.id.advanced_settings))
                Robolectric.buildActivity(AdvancedSettingsActivity::class.java, shadowOf(app.activity).nextStartedActivity).setup()
            }
            val controller = reopen()
            val activity = controller.get()
            val upnp = activity.findViewById<SwitchCompat>(R.id.Switch_upnp)
            SignedInApp.waitUntil { upnp.isChecked }
            // Merely showing the loaded state must not write UPnP back to the cloud.
            assertTrue(CloudStandIn.received().none { it.startsWith("PUT") && it.endsWith("upnp") })

            // The tap is on the row, not the switch, and it must send exactly one PUT on
            // networkConfiguration/upnp and leave the switch off.
            activity.findViewById<View>(R.id.universal_plug_and_play_item).performClick()
            SignedInApp.waitUntil { CloudStandIn.received().any { it.startsWith("PUT") && it.endsWith("networkConfiguration/upnp") } }

            assertEquals(false, upnp.isChecked)
            assertEquals(1, CloudStandIn.received().count { it.startsWith("PUT") && it.endsWith("networkConfiguration/upnp") })
            controller.pause().stop().destroy()
            val again = reopen()
            // The fresh activity's mode description shows that its data has loaded before its
            // switch is read.
            SignedInApp.waitUntil { again.get().row(R.id.networking_mode_item).description.isNotEmpty() }
            assertEquals(false, again.get().findViewById<SwitchCompat>(R.id.Switch_upnp).isChecked)
            again.pause().stop().destroy()
        } finally {
            app.stop()
        }
    }
}
