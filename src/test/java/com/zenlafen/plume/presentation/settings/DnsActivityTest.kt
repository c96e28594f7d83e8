package com.zenlafen.plume.presentation.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.AppComponentHolder
import au0.ParcelUtils
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import com.zenlafen.plume.data.model.entity.DnsServer
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.settings.advancedsettings.AdvancedSettingsActivity
import com.zenlafen.plume.presentation.view.IpAddressEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Custom DNS servers: the DNS screen opens the editor, which saves to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DnsActivityTest {

    private val component = AppComponentHolder.appComponent()
    /**
     * Kept from setUp so the first test can check that the PUT went to this location's DNS path.
     */
    private lateinit var locationId: String

    @Before
    fun setUp() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        locationId = home.getAsJsonObject("location").get("id").asString
        component.accountSession.locationId = locationId
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    /**
     * Polls done for up to five seconds, idling the main looper and sleeping 10 ms each round, so
     * that results posted back from background calls get delivered; on timeout it returns quietly
     * and leaves the failure to the assertions that follow.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theEditorSavesTheCustomServersForTheLocation() {
        val server = DnsServer().apply { enabled = true; primaryDns = "1.1.1.1"; secondaryDns = "" }
        val start = Intent(component.application, DnsActivity::class.java)
            .putExtra("EXTRA_DNS_SERVER", ParcelUtils.wrap(server))
        // setup() takes the activity through create, start, post-create and resume, so its views
        // exist before they are clicked.
        val dns = Robolectric.buildActivity(DnsActivity::class.java, start).setup().get()
        dns.findViewById<View>(R.id.LinearLayout_primary_dns).performClick()
        // Robolectric records the started-for-result intent instead of launching it, so the editor
        // is built by hand from that same intent.
        val editIntent = shadowOf(dns).nextStartedActivityForResult

        assertEquals(EditDnsActivity::class.java.name, editIntent.intent.component?.className)
        val editor = Robolectric.buildActivity(EditDnsActivity::class.java, editIntent.intent).setup().get()
        editor.findViewById<IpAddressEditText>(R.id.ValidateEditText_primaryDNS).setText("9.9.9.9")
        editor.findViewById<View>(R.id.Button_done).performClick()

        await { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The result carries the edited server wrapped the same way as the start extra, so it is
        // unwrapped with ParcelUtils.
        val saved = ParcelUtils.unwrap<DnsServer>(shadowOf(editor).resultIntent.getParcelableExtra("EXTRA_DNS_SERVER"))
        assertEquals("9.9.9.9", saved?.primaryDns)
        // received() lists requests as strings that begin with the method; any PUT whose path
        // names this location's DNS servers passes.
        assertTrue(CloudStandIn.received().any { it.startsWith("PUT") && it.contains("/locations/$locationId/networkConfiguration/dnsServers") })
    }

    @Test
    fun anAddressThatIsNoIpAddressKeepsDoneOff() {
        val server = DnsServer().apply { enabled = true; primaryDns = "1.1.1.1"; secondaryDns = "" }
        val start = Intent(component.application, EditDnsActivity::class.java)
            .putExtra("EXTRA_DNS_SERVER", ParcelUtils.wrap(server))
        val editor = Robolectric.buildActivity(EditDnsActivity::class.java, start).setup().get()

        // Three dotted parts are not a full IPv4 address, so the field holds invalid input.
        editor.findViewById<IpAddressEditText>(R.id.ValidateEditText_primaryDNS).setText("1.1.1")
        // updateDoneButton is called by hand before the button's enabled state is read.
        editor.updateDoneButton()

        assertEquals(false, editor.findViewById<View>(R.id.Button_done).isEnabled)
    }

    /** From the app's start: pods list, advanced settings, DNS; custom DNS turned off with no connection goes back on and says so. */
    @Test
    fun aTurnOffThatFailsPutsCustomDnsBackOnAndSaysSo() {
        CloudStandIn.stop()
        val home = SignedInApp.shippedHome().apply {
            // Adding enabled custom DNS to the home's network configuration makes the switch start
            // checked.
            getAsJsonObject("networkConfiguration/home").add("dnsServers", JsonParser.parseString("""{"enabled":true,"primaryDns":"9.9.9.9"}"""))
        }
        val app = SignedInApp(home)
        try {
            app.activity.findViewById<View>(R.id.pods).performClick()
            SignedInApp.waitUntil { app.screen?.view != null }
            app.screen!!.onOptionsItemSelected(RoboMenuItem(R.id.advanced_settings))
            // The advanced-settings item starts an activity that Robolectric only records; its
            // intent is built into a controller so it can be torn down at the end.
            val settings = Robolectric.buildActivity(AdvancedSettingsActivity::class.java, shadowOf(app.activity).nextStartedActivity).setup()
            SignedInApp.waitUntil { settings.get().currentItem() != null }
            settings.get().findViewById<View>(R.id.dns_item).performClick()
            val dns = Robolectric.buildActivity(DnsActivity::class.java, shadowOf(settings.get()).nextStartedActivity).setup()
            val switch = dns.get().findViewById<SwitchCompat>(R.id.Switch_CustomDns)
            assertTrue(switch.isChecked)

            CloudStandIn.stop()
            dns.get().findViewById<View>(R.id.RelativeLayout_customDns).performClick()
            // Looked up anew on each call, because the snackbar's text view exists only once the
            // snackbar is shown and is null until then.
            val message = { dns.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
            SignedInApp.waitUntil { message() != null }

            assertEquals(dns.get().getString(R.string.no_internet), message())
            // The same switch that was checked before the click is checked again after the failed
            // turn-off.
            assertTrue(switch.isChecked)
            // Screens are destroyed in the reverse order of creation; app.stop in finally still
            // runs if an assertion fails first.
            dns.pause().stop().destroy()
            settings.pause().stop().destroy()
        } finally {
            app.stop()
        }
    }
}
