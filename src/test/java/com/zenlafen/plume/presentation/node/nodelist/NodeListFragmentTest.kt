/*
 * Opens the pods list and checks its rows, the home password, the header and what a row leads to.
 * openPods() writes the given home to a temporary file and starts CloudStandIn on it. It then
 * fills the account session from that same home, builds MainActivity, navigates to the home screen
 * and calls its openPods(). The other tests start from the drawer or from SignedInApp instead.
 * Each test keeps its controller so that tearDown() can destroy the activity before stopping
 * CloudStandIn.
 */
package com.zenlafen.plume.presentation.node.nodelist

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.pod.PodTroubleshootingActivity
import homescreen.HomeScreenView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The pods list, opened by the home screen's pods tap, against the cloud stand-in's home. */
@RunWith(RobolectricTestRunner::class)
class NodeListFragmentTest {

    /**
     * Set by every test that builds an activity; the safe calls in tearDown() skip it while it is
     * null.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls for up to 5 seconds, idling the main looper between checks, and returns quietly on
     * timeout, so the failure comes from the assertion that follows.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the home screen on [home], taps its pods, and answers the pods list. */
    private fun openPods(home: JsonObject = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject): NodeListFragment {
        // The home is written to a temporary file because the server is started from a file;
        // deleteOnExit removes it when the JVM ends.
        val file = File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }
        CloudStandIn.start(file, 0)
        val component = AppComponentHolder.appComponent()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.homeScreenFragment, android.os.Bundle())
        shadowOf(Looper.getMainLooper()).idle()
        (navHost.childFragmentManager.primaryNavigationFragment as HomeScreenView).openPods()
        shadowOf(Looper.getMainLooper()).idle()
        // This fails here, rather than at a later cast, if the home screen's openPods() led
        // anywhere other than the pods list.
        assertEquals(R.id.nodeListFragment, navHost.navController.currentDestination?.id)
        return navHost.childFragmentManager.primaryNavigationFragment as NodeListFragment
    }

    private fun NodeListFragment.pods() = requireView().findViewById<RecyclerView>(R.id.pod_settings_devices_list)

    /**
     * Lays the list out at 1000 by 2000 so its rows are bound, then reads each bound row's node
     * name; only rows that fit that height are read.
     */
    private fun NodeListFragment.podNames(): List<String> {
        pods().measure(0, 0)
        pods().layout(0, 0, 1000, 2000)
        return (0 until pods().childCount).map {
            pods().getChildAt(it).findViewById<TextView>(R.id.pod_settings_node_name).text.toString()
        }
    }

    @Test
    fun theHomesPodsTapListsItsPodsAndItsHomePassword() {
        val screen = openPods()
        await { screen.pods().adapter?.itemCount == 2 }

        assertEquals(listOf("Living room", "Pod 2"), screen.podNames())
        // The password is awaited on its own, apart from the rows.
        await { screen.homePasswordValueView.text.isNotEmpty() }
        assertEquals("not-a-real-key", screen.homePasswordValueView.text.toString())
    }

    @Test
    fun theDrawersPodsItemOpensThePodsList() {
        // Only the navigation is checked here, so the server is started without filling the
        // account session.
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller!!.get().findViewById<android.view.View>(R.id.pods).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.nodeListFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun tappingAPodOpensItsDetailsOutsideBasicMode() {
        // The test's own input: the location has a membership (the stand-in's home must purchase one).
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        home.getAsJsonObject("subscription").addProperty("status", "membership")
        val screen = openPods(home)
        await { screen.pods().adapter?.itemCount == 2 }
        // Called only for its layout, so that row 0 exists before it is clicked.
        screen.podNames()

        screen.pods().getChildAt(0).performClick()
        val navController = screen.findNavController()
        await { navController.currentDestination?.id == R.id.nodeDetailsFragment }
        assertEquals(R.id.nodeDetailsFragment, navController.currentDestination?.id)
    }

    @Test
    fun aWpa2Wpa3NetworkStillListsItsPods() {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        // Only the encryption changes; the rest of the default home stays as it is.
        home.getAsJsonObject("wifiNetwork").addProperty("encryption", "WPA2-WPA3")
        val screen = openPods(home)
        await { screen.pods().adapter?.itemCount == 2 }

        // Without guest device security the header is the network's name, and the pods still come.
        assertEquals(listOf("Living room", "Pod 2"), screen.podNames())
        val header = screen.requireView().findViewById<TextView>(R.id.wifi_edit_ssid_password_label)
        // The header is awaited separately after the rows.
        await { header.text.toString() == "ExampleHome" }
        assertEquals("ExampleHome", header.text.toString())
    }

    /** From the app's start: the drawer's pods, then a pod's row menu: "Troubleshoot" opens the weak pod guide, "Hardware info" its hardware. */
    @Test
    fun aPodsRowMenuOpensItsTroubleshootingAndItsHardwareInfo() {
        val home = SignedInApp.shippedHome()
        // The first node gets a poorHealth alert, which sets the title the troubleshooting guide
        // shows.
        home.getAsJsonArray("nodes")[0].asJsonObject.add("alerts", JsonParser.parseString("""[{"type":"poorHealth","alertChangedAt":"2026-12-01T10:00:00.000Z"}]"""))
        val app = SignedInApp(home)
        controller = app.controller
        app.activity.findViewById<android.view.View>(R.id.pods).performClick()
        SignedInApp.waitUntil { (app.screen as? NodeListFragment)?.view?.findViewById<RecyclerView>(R.id.pod_settings_devices_list)?.adapter?.itemCount == 2 }
        val screen = app.screen as NodeListFragment
        // The row menu is appcompat's popup, which Robolectric does not track: its items go to the listener the list gave the rows.
        val adapter = screen.pods().adapter as nodes.NodeAdapter
        // getDeclaredField needs the exact private field name nodeMenuListener; if that field is
        // renamed in NodeAdapter, this throws NoSuchFieldException.
        val rowMenu = nodes.NodeAdapter::class.java.getDeclaredField("nodeMenuListener").apply { isAccessible = true }.get(adapter) as nodes.NodeAdapter.NodeMenuListener
        // Sends the given item id for the adapter's first item at position 0, then idles the
        // looper so the activity start or dialog it causes has happened.
        val menu = { item: Int ->
            rowMenu.onMenuItemSelected(org.robolectric.fakes.RoboMenuItem(item), adapter.getItem(0), 0)
            shadowOf(Looper.getMainLooper()).idle()
        }

        menu(R.id.troubleshoot)
        // Builds the guide from the intent the menu started, so it reads the same extras the app
        // sent.
        val guide = Robolectric.buildActivity(PodTroubleshootingActivity::class.java, shadowOf(app.activity).nextStartedActivity).setup().get()
        assertEquals("Living room has a weak connection", guide.findViewById<TextView>(R.id.TextView_title).text.toString())

        menu(R.id.view_hardware_info)
        // The hardware info opens as a dialog in the list's child fragment manager under
        // HARDWARE_DIALOG and shows the first pod's serial.
        SignedInApp.waitUntil { screen.childFragmentManager.findFragmentByTag("HARDWARE_DIALOG")?.view != null }
        val info = screen.childFragmentManager.findFragmentByTag("HARDWARE_DIALOG")!!.requireView()
        assertEquals("AB12CD34EF", info.findViewById<TextView>(R.id.hardware_info_serial_number_value).text.toString())
    }
}
