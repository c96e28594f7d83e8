package com.zenlafen.plume.presentation.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.settings.advancedsettings.AdvancedSettingsActivity
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** IP reservations and port forwarding, from the advanced settings' row, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class DhcpReservationsActivityTest {

    /**
     * A getter, so each use reads the current component's session.
     */
    private val session get() = AppComponentHolder.appComponent().accountSession
    /**
     * Written in lowercase. The second test reads its saved reservation back under the uppercase
     * form.
     */
    private val nas = "00:11:32:77:88:99"

    /**
     * Uses the session ids as they are at call time.
     */
    private fun locationUrl(path: String) =
        URL(CloudStandIn.url() + "Customers/${session.userId}/locations/${session.locationId}/$path")

    private fun put(path: String, body: String) {
        val connection = locationUrl(path).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        // Reading the input stream is what sends the request. It throws on an error status, so a
        // failed seed fails the test.
        connection.inputStream.close()
    }

    @Before
    fun signIn() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        session.subnetIp = "10.0.0"
        // Every test starts from default Capabilities. The last test replaces them with a disabled
        // port forward.
        session.saveCapabilities(com.galdenix.common.data.model.capabilities.Capabilities())
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * RecyclerView adds children only during layout, so the list is measured and laid out before a
     * child is read.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return getChildAt(position)
    }

    @Test
    fun theAdvancedSettingsRowOpensTheReservationsWhichListAndDeleteThem() {
        // Seeds one reservation for nas, so the list should show exactly one row named NAS at
        // 10.0.0.22.
        put("networkConfiguration/dhcpReservations/$nas", """{"mac":"$nas","ip":"10.0.0.22","name":"NAS"}""")
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdvancedSettingsActivity.start(launcher)
        val host = Robolectric.buildActivity(AdvancedSettingsActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
        // The row is polled for, since the settings list may fill in after setup.
        await { host.get().findViewById<View>(R.id.dhcp_reservation_item) != null }
        host.get().findViewById<View>(R.id.dhcp_reservation_item).performClick()
        val intent = shadowOf(host.get()).nextStartedActivity
        assertEquals(DhcpReservationsActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(DhcpReservationsActivity::class.java, intent).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.RecyclerView_ipReservations)
        await { list.adapter!!.itemCount == 1 }
        val row = list.row(0)
        assertEquals("NAS", row.findViewById<TextView>(R.id.TextView_reservationName).text.toString())
        assertEquals("10.0.0.22", row.findViewById<TextView>(R.id.TextView_reservationIp).text.toString())

        row.findViewById<View>(R.id.ImageView_deleteReservation).performClick()
        await { list.adapter!!.itemCount == 0 }
        // The removal reaches the cloud as a DELETE ending with the reservation's mac.
        assertTrue(CloudStandIn.received().any { it.startsWith("DELETE") && it.endsWith("dhcpReservations/$nas") })
        // Taken down here because this class keeps no controller field for tearDown.
        controller.pause().stop().destroy()
        host.pause().stop().destroy()
    }

    @Test
    fun aPickedDeviceGetsItsIpReservedOnTheLocationsSubnet() {
        val reservations = Robolectric.buildActivity(DhcpReservationsActivity::class.java).setup().get()
        reservations.findViewById<View>(R.id.LinearLayout_createNewBrareVia).performClick()
        val picker = Robolectric.buildActivity(SelectDeviceActivity::class.java, shadowOf(reservations).nextStartedActivity).setup().get()
        val devices = picker.findViewById<RecyclerView>(R.id.RecyclerView_connectedDevices)
        await { devices.adapter!!.itemCount == 3 }
        devices.row(2).performClick()

        val reservationIntent = shadowOf(picker).nextStartedActivity
        assertEquals(nas, (reservationIntent.getSerializableExtra("EXTRA_DEVICE") as DeviceUiModel).mac)
        val screen = Robolectric.buildActivity(NewTalleLinActivity::class.java, reservationIntent).setup().get()
        // The device's last octet on the location's subnet.
        assertEquals("10.0.0.22", screen.ipAddressView.text.toString())

        screen.findViewById<View>(R.id.LinearLayout_ipAddress).performClick()
        val editRequest = shadowOf(screen).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(EditBrareViaActivity::class.java, editRequest.intent).setup().get()
        assertEquals("10.0.0.22", editor.ipAddressEditText.string)
        // In the editor only the IP can change, not the mac.
        assertFalse(editor.macAddressEditText.isEnabled)
        editor.ipAddressEditText.setText("10.0.0.50")
        editor.doneButton.performClick()
        // Done saves and finishes the editor, after which its result code is RESULT_OK.
        await { editor.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val kept = locationUrl("networkConfiguration/dhcpReservations/${nas.uppercase()}")
            .openConnection().apply { setRequestProperty("Authorization", CloudStandIn.signIn()) }.getInputStream().bufferedReader().readText()
        // The body is passed as the message, so a failure shows what was stored.
        assertTrue(kept, kept.contains("\"ip\":\"10.0.0.50\""))
        // The editor's result is handed to the reservation screen by hand, and the screen should
        // then show the new IP with the same mac.
        shadowOf(screen).receiveResult(editRequest.intent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        assertEquals("10.0.0.50", screen.ipAddressView.text.toString())
        assertEquals(nas, screen.macAddressView.text.toString())
    }

    @Test
    fun aNewPortForwardReservesTheDevicesIpFirstAndThenListsOnItsScreen() {
        // Opens the port forward editor for nas with IP 10.0.0.22. The await below waits for the
        // reservation PUT that the editor sends first.
        val start = EditTelroRaActivity.createIntent(AppComponentHolder.appComponent().application, nas, "10.0.0.22", null)
        val editor = Robolectric.buildActivity(EditTelroRaActivity::class.java, start).setup().get()
        await { CloudStandIn.received().any { it.startsWith("PUT") && it.endsWith("dhcpReservations/$nas") } }

        editor.nameInput.setText("Game")
        editor.externalPortInput.setText("8080")
        editor.internalPortInput.setText("80")
        // A name and both ports are enough for Done to become enabled.
        assertTrue(editor.doneButton.isEnabled)
        editor.doneButton.performClick()
        await { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)

        // Only the mac, name, an IP and the HOME access zone are set. The remaining fields are
        // null, 0 or false.
        val device = DeviceUiModel(
            nas, "nas", null, "192.168.1.22", null, null, null, null, null, 0, null, null, null, null, null, null, null, null,
            com.zenlafen.plume.domain.entity.device.AccessZoneUiModel.Type.HOME, null, null, null, null, null, null, false
        )
        val screen = Robolectric.buildActivity(
            NewTalleLinActivity::class.java,
            Intent(AppComponentHolder.appComponent().application, NewTalleLinActivity::class.java).putExtra("EXTRA_DEVICE", device)
        ).setup().get()
        val forwards = screen.findViewById<RecyclerView>(R.id.RecyclerView_portAssignments)
        await { forwards.adapter!!.itemCount == 1 }
        // The row shows the external port, then the internal port, then the protocol. No protocol
        // was picked in this test, and the row shows TCP+UDP.
        assertEquals("8080 → 80 (TCP+UDP)", forwards.row(0).findViewById<TextView>(R.id.TextView_portAssignmentPorts).text.toString())
    }

    @Test
    fun portForwardingTurnedOffByTheProviderTellsWhyInsteadOfOpeningTheEditor() {
        // The test's own input: the capabilities as the advanced settings keep them from the cloud.
        session.saveCapabilities(com.google.gson.Gson().fromJson(
            """{"networkConfiguration":{"portForward":{"disabled":true,"reason":"Managed by your provider"}}}""",
            com.galdenix.common.data.model.capabilities.Capabilities::class.java
        ))
        val device = DeviceUiModel(
            nas, "nas", null, "10.0.0.22", null, null, null, null, null, 0, null, null, null, null, null, null, null, null,
            com.zenlafen.plume.domain.entity.device.AccessZoneUiModel.Type.HOME, null, null, null, null, null, null, false
        )
        val screen = Robolectric.buildActivity(
            NewTalleLinActivity::class.java,
            Intent(AppComponentHolder.appComponent().application, NewTalleLinActivity::class.java).putExtra("EXTRA_DEVICE", device)
        ).setup().get()

        // With port forwarding disabled in the saved capabilities, tapping add shows a dialog and
        // starts no activity.
        screen.findViewById<View>(R.id.LinearLayout_addPortAssignments).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(screen).nextStartedActivity)
        // The dialog is tagged "disabled function" and carries the capability's reason as its
        // ARG_DESC_STR argument.
        val dialog = screen.supportFragmentManager.findFragmentByTag("disabled function") as BlurredDialogFragment
        assertEquals("Managed by your provider", dialog.requireArguments().getCharSequence("ARG_DESC_STR").toString())
    }
}
