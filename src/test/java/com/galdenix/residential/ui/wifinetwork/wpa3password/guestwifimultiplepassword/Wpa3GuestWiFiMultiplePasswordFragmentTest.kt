/*
 * Opens Wpa3GuestWiFiMultiplePasswordFragment straight from its destination on MainActivity's nav
 * graph, passing "welcome123" as its password argument. It runs against CloudStandIn, which serves
 * a home JSON supplied by each test. open writes that home to a temporary file, starts
 * CloudStandIn, fills the account session with the home's ids and a signed-in token, then builds
 * the activity and navigates. Results are read from the UI and from CloudStandIn.home() after the
 * save. The rotation test also counts the requests in CloudStandIn.received() to know when the
 * recreated screen has asked the cloud again. tearDown destroys the activity and stops
 * CloudStandIn.
 */
package com.galdenix.residential.ui.wifinetwork.wpa3password.guestwifimultiplepassword

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import dialogs.TransitionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The guest Wi-Fi with several passwords, joined to the graph with its password argument: a guest
 * network name and a confirmed switch set up the guest network with that password and save the main
 * network as WPA2/WPA3 with the chosen password, then the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class Wpa3GuestWiFiMultiplePasswordFragmentTest {

    /**
     * Set by open and left null if the test fails earlier, hence the safe calls in tearDown.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper each time. It returns without
     * failing, so the assertion that follows reports a timeout.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** Starts the cloud stand-in on [home], signed in, and opens the screen from its destination on the app's graph. */
    private fun open(home: JsonObject): NavHostFragment {
        // The home is written to a temporary file because CloudStandIn.start takes a File. This
        // lets a test edit the default home in memory first.
        CloudStandIn.start(File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }, 0)
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The bundle key "password" must match the destination's argument name. Its value is what
        // the test later expects as the guest zone's key.
        navHost.navController.navigate(R.id.wpa3GuestWiFiMultiplePasswordFragment, bundleOf("password" to "welcome123"))
        ShadowLooper.idleMainLooper()
        return navHost
    }

    @Test
    fun setsUpTheGuestNetworkAndSwitchesToWpa2Wpa3() {
        val navHost = open(JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject)
        val screen = navHost.childFragmentManager.primaryNavigationFragment as Wpa3GuestWiFiMultiplePasswordFragment
        val view = screen.requireView()
        val list = view.findViewById<RecyclerView>(R.id.wpa3_guest_wifi_multiple_password_list)
        val save = view.findViewById<TextView>(R.id.action_app_bar_save)

        // The home password is offered, chosen first.
        waitUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.childCount == 1 }
        // The default home holds only the home password, so exactly one row is laid out, and it
        // starts selected.
        val row = list.getChildAt(0)
        assertEquals("not-a-real-key", row.findViewById<TextView>(R.id.wpa3_password_item_password).text.toString())
        assertTrue(row.findViewById<RadioButton>(R.id.wpa3_password_item_selected).isChecked)
        // Save stays disabled until a guest network name is typed, even though a password is
        // already chosen.
        assertFalse(save.isEnabled)

        view.findViewById<EditText>(R.id.wpa3_guest_wifi_multiple_password_ssid).setText("Visitors")
        ShadowLooper.idleMainLooper()
        assertTrue(save.isEnabled)
        save.performClick()
        ShadowLooper.idleMainLooper()

        // Save does not write at once. It shows a TransitionDialog under this tag in the
        // fragment's child fragment manager, and its positive button confirms the switch.
        val dialog = screen.childFragmentManager.findFragmentByTag("WPA3_PASSWORD_TRANSITION_DIALOG") as TransitionDialog
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the screen to leave its own destination, which is the last step of the flow.
        waitUntil { navHost.navController.currentDestination?.id != R.id.wpa3GuestWiFiMultiplePasswordFragment }

        assertTrue(navHost.navController.currentDestination?.id != R.id.wpa3GuestWiFiMultiplePasswordFragment)
        // The saved state is read back from CloudStandIn.home(): the encryption must be
        // "wpa2-wpa3", and a zone described as "Visitors" must carry the argument's password as
        // its only key.
        val network = CloudStandIn.home().getAsJsonObject("wifiNetwork")
        assertEquals("wpa2-wpa3", network.get("encryption").asString)
        // single fails if no zone, or more than one, has that description.
        val guest = network.getAsJsonArray("accessZones").map { it.asJsonObject }
            .single { it.get("description")?.asString == "Visitors" }
        assertEquals("welcome123", guest.getAsJsonArray("keys").single().asJsonObject.get("encryptionKey").asString)
    }

    @Test
    fun theChosenPasswordStaysChosenWhenTheScreenIsRotated() {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        // Adds a second key to the zone at index 0, whose keys belong to the "home" access zone,
        // so the list shows two rows.
        val zone = home.getAsJsonObject("wifiNetwork").getAsJsonArray("accessZones")[0].asJsonObject
        zone.getAsJsonArray("keys").add(JsonParser.parseString("""{"id":2,"encryptionKey":"second-key","enable":true,"format":"encryptionKey","accessZone":"home"}"""))
        open(home)
        // These local functions look the nav host and the list up anew on each call. recreate()
        // replaces the activity and its fragments, so references taken earlier would point at
        // destroyed views.
        fun navHost() = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun list() = navHost().childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<RecyclerView>(R.id.wpa3_guest_wifi_multiple_password_list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // Each row is read as its password paired with whether its radio button is checked, and
        // every call lays the list out first.
        fun rows() = (0 until list().childCount).map { list().getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.wpa3_password_item_password).text.toString() to it.findViewById<RadioButton>(R.id.wpa3_password_item_selected).isChecked }
        waitUntil { rows().size == 2 }
        // After the second row is tapped, it alone is chosen.
        val chosen = listOf("not-a-real-key" to false, "second-key" to true)
        list().getChildAt(1).performClick()
        waitUntil { rows() == chosen }
        assertEquals(chosen, rows())

        // Turning the device shows the passwords anew: the chosen one is still listed and chosen.
        fun asked() = CloudStandIn.received().count { it.endsWith("appFacade/wifiDashboard") }
        // Counts the dashboard requests CloudStandIn has seen before recreating, so the wait below
        // can tell when the new screen has asked again.
        val before = asked()
        controller!!.recreate()
        waitUntil { asked() > before }
        // Pumps the looper for about one second after the request is seen, so the reply is
        // handled. Without it, the next wait could pass on rows shown before the reply arrived.
        repeat(50) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        waitUntil { rows() == chosen }
        // The chosen row must survive both the recreation and the reload.
        assertEquals(chosen, rows())
    }
}
