package com.zenlafen.plume.presentation.settings

import android.os.Looper
import android.widget.TextView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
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
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The LAN subnet against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubnetIPSettingsActivityTest {

    /**
     * A getter, so each use fetches the session from the app component again.
     */
    private val session get() = AppComponentHolder.appComponent().accountSession

    /**
     * Sends method to the location's dhcp configuration with a fresh token and writes body as JSON
     * when one is given. It returns the response text, and reading inputStream throws an
     * IOException when the answer has an error status.
     */
    private fun dhcp(method: String, body: String? = null): String {
        val connection = URL(CloudStandIn.url() + "Customers/${session.userId}/locations/${session.locationId}/networkConfiguration/dhcp")
            .openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().readText()
    }

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        // Cleared so the screen takes the subnet from the cloud; the 172 test sets its own value
        // before it builds the activity.
        session.subnetIp = null
        // The test's own input: the network's subnet is 192.168.5.0/24.
        dhcp("PUT", """{"subnet":"192.168.5.0/24"}""")
    }

    @After
    fun tearDown() {
        CloudStandIn.stop()
    }

    /**
     * Idles the main looper and sleeps 10 ms per round for up to 5 seconds, then returns without
     * failing.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Types [octet] as the third octet, taps save and confirms the update. */
    private fun saveThirdOctet(activity: SubnetIPSettingsActivity, octet: String) {
        // Only the third octet changes. Next opens the "Update Subnet IP" dialog, which exists
        // only after the idle, and its positive button confirms the save.
        activity.findViewById<ValidateEditText>(R.id.EditText_byte3).setText(octet)
        activity.findViewById<TextView>(R.id.next_Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("Update Subnet IP") as BlurredDialogFragment
        dialog.dialog!!.findViewById<android.view.View>(R.id.positiveButton).performClick()
    }

    @Test
    fun showsTheNetworksSubnetAndSavesANewThirdOctetOnceConfirmed() {
        val controller = Robolectric.buildActivity(SubnetIPSettingsActivity::class.java).setup()
        val activity = controller.get()
        val byte3 = activity.findViewById<ValidateEditText>(R.id.EditText_byte3)
        await { byte3.getText().toString() == "5" }
        assertEquals("192", activity.findViewById<TextView>(R.id.TextView_byte1).text.toString())

        saveThirdOctet(activity, "7")
        await { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals("192.168.7", session.subnetIp)
        assertTrue(dhcp("GET").contains("192.168.7.0/24"))
        controller.pause().stop().destroy()
    }

    @Test
    fun aSaveWhoseAnswerALeftAppMissedIsSentAgainOnReturn() {
        val controller = Robolectric.buildActivity(SubnetIPSettingsActivity::class.java).setup()
        val activity = controller.get()
        await { activity.findViewById<ValidateEditText>(R.id.EditText_byte3).getText().toString() == "5" }
        saveThirdOctet(activity, "9")

        // The user leaves the app while the network restarts, and comes back.
        controller.pause().stop().restart().start().resume()
        await { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals("192.168.9", session.subnetIp)
        controller.pause().stop().destroy()
    }

    @Test
    fun aSecondOctetOutsideThe172RangeDisablesNextWithTheRule() {
        // Set before the activity is created, so the screen opens on a 172.16 prefix, and with it
        // Next starts enabled.
        session.subnetIp = "172.16.0"
        val controller = Robolectric.buildActivity(SubnetIPSettingsActivity::class.java).setup()
        val activity = controller.get()
        val byte2 = activity.findViewById<ValidateEditText>(R.id.EditText_byte2)
        val next = activity.findViewById<TextView>(R.id.next_Button)
        assertTrue(next.isEnabled)

        byte2.requestFocus()
        byte2.setText("40")
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(next.isEnabled)
        assertEquals(activity.getString(R.string.subnet_rule_172), next.text.toString())
        controller.pause().stop().destroy()
    }
}
