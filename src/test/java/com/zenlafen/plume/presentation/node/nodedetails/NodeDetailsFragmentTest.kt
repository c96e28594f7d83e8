/*
 * Opens the pod details screen in one of two ways. Most directly, signIn() stores a session built
 * from the home file and the test navigates straight to the screen with a serial. Otherwise the
 * whole signed-in app is started and the test taps through the pods list or the network picture.
 * CloudStandIn serves the home and records every request, and the tests read its stored nodes back
 * to see what was sent. The two app-start tests stop the server that signIn() started so
 * SignedInApp can run its own, and they hand its controller to tearDown(). await() and
 * SignedInApp.waitUntil poll with the main looper idled.
 */
package com.zenlafen.plume.presentation.node.nodedetails

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.main.SignedInApp
import jsbridge.TopologyJsInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import topology.TopologyFragmentDirections
import java.io.File

/** The pod details on MainActivity's graph, opened as a pod tap on the network picture opens it, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class NodeDetailsFragmentTest {

    private var controller: ActivityController<MainActivity>? = null
    /**
     * A getter, so each use asks AppComponentHolder for the current component.
     */
    private val component get() = AppComponentHolder.appComponent()

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        // The user and location ids come from the same home file the server serves, so the app
        // asks for the location that file describes.
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Checks up to every 10 ms for 5 seconds, idling the main looper in between, and returns
     * without failing; the assertion that follows reports a timeout.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun open(serial: String): NodeDetailsFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Uses the same navigation action the network picture uses, with the pod's serial as its
        // argument.
        navHost.navController.navigate(TopologyFragmentDirections.actionNodeDetails(serial))
        shadowOf(Looper.getMainLooper()).idle()
        return navHost.childFragmentManager.primaryNavigationFragment as NodeDetailsFragment
    }

    /**
     * Reads the node with this id from the server's current home, so it reflects every request
     * handled so far; first() throws if no node matches.
     */
    private fun node(id: String) = CloudStandIn.home().getAsJsonArray("nodes").map { it.asJsonObject }.first { it.get("id").asString == id }

    @Test
    fun showsThePodFromTheCloud() {
        val screen = open("AB12CD34EF")
        val name = screen.requireView().findViewById<EditText>(R.id.podNameEditText)
        await { name.text.isNotEmpty() }

        assertEquals("Living room", name.text.toString())
    }

    /** Renaming flashes the pod's LED to find it, sends the new name, and puts the LED back. */
    @Test
    fun renamingReachesTheCloud() {
        val screen = open("AB12CD34EF")
        val name = screen.requireView().findViewById<EditText>(R.id.podNameEditText)
        await { name.text.isNotEmpty() }

        screen.startRename()
        // startRename() alone sets the LED to locate, before any name is typed.
        await { node("AB12CD34EF").getAsJsonObject("ledMode")?.get("mode")?.asString == "locate" }
        assertEquals("locate", node("AB12CD34EF").getAsJsonObject("ledMode").get("mode").asString)

        name.setText("Hall")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Both the new nickname and the LED's return to normal follow the keyboard's Done, so the
        // wait covers both.
        await { node("AB12CD34EF").get("nickname").asString == "Hall" && node("AB12CD34EF").getAsJsonObject("ledMode").get("mode").asString == "normal" }

        assertEquals("Hall", node("AB12CD34EF").get("nickname").asString)
        assertEquals("normal", node("AB12CD34EF").getAsJsonObject("ledMode").get("mode").asString)
    }

    /** From the app's start: the pods list's first pod; a rename is sent once, and an empty name sends nothing. */
    @Test
    fun aRenameIsSentOnceAndAnEmptyNameSendsNothing() {
        CloudStandIn.stop()
        // With a membership subscription status, a tap on a pod row opens its details.
        val home = SignedInApp.shippedHome().apply { getAsJsonObject("subscription").addProperty("status", "membership") }
        val app = SignedInApp(home)
        controller = app.controller
        app.activity.findViewById<android.view.View>(R.id.pods).performClick()
        val pods = { app.screen?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.pod_settings_devices_list) }
        SignedInApp.waitUntil { pods()?.adapter?.itemCount == 2 }
        // Measuring and laying out the list makes it bind its rows, so getChildAt(0) returns the
        // first pod's row.
        pods()!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.getChildAt(0).performClick()
        SignedInApp.waitUntil { (app.screen as? NodeDetailsFragment)?.view?.findViewById<EditText>(R.id.podNameEditText)?.text?.isNotEmpty() == true }
        val screen = app.screen as NodeDetailsFragment
        val name = screen.requireView().findViewById<EditText>(R.id.podNameEditText)
        // Renames are PUTs ending in the node's path and LED changes are PUTs ending in /ledMode,
        // so neither filter counts the other's requests.
        val sent = { CloudStandIn.received().filter { it.startsWith("PUT") && it.endsWith("/nodes/AB12CD34EF") } }
        val leds = { CloudStandIn.received().count { it.startsWith("PUT") && it.endsWith("/nodes/AB12CD34EF/ledMode") } }
        // True once the latest dialog that is still showing has a view carrying the "updated"
        // string in its window.
        val saysUpdated = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?.let { ArrayList<View>().apply { it.findViewsWithText(this, screen.getString(R.string.updated), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } == true }

        screen.startRename()
        name.setText("Hall D")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The cloud's answer reaches the screen, which says so.
        SignedInApp.waitUntil { saysUpdated() }
        // Counted only after the first rename has been answered, so the two LED writes awaited
        // next belong to the empty edit.
        val ledsBefore = leds()
        screen.startRename()
        name.setText("")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The edit's start and end reach the pod's LED; a name sent would leave with the end, so give it a moment after.
        SignedInApp.waitUntil { leds() >= ledsBefore + 2 }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        // Only the first rename was sent, and the empty edit left both the stored nickname and the
        // field at the earlier name.
        assertEquals(1, sent().size)
        assertEquals("Hall D", node("AB12CD34EF").get("nickname").asString)
        assertEquals("Hall D", name.text.toString())
    }

    /** From the app's start: the network picture's second pod, on Wi-Fi to the first; its path's first row reads its own band and channel. */
    @Test
    fun thePathsFirstRowReadsThePodsOwnBandAndChannel() {
        CloudStandIn.stop()
        val app = SignedInApp()
        controller = app.controller
        SignedInApp.waitUntil { app.activity.findViewById<View>(R.id.homeNetworkView)?.isShown == true }
        app.activity.findViewById<View>(R.id.homeNetworkView).performClick()
        SignedInApp.waitUntil { app.activity.findViewById<WebView>(R.id.topologyWeView) != null }
        // The page's pod tap.
        (shadowOf(app.activity.findViewById<WebView>(R.id.topologyWeView)).getJavascriptInterface("Android") as TopologyJsInterface).onNodeSelected("AB12CD34F0")
        // Reads the band label in the first row of the leaf-to-root path view, or null until that
        // row exists.
        val band = { app.screen?.view?.findViewById<ViewGroup>(R.id.leafToRootView)?.getChildAt(0)?.findViewById<TextView>(R.id.TextView_band_label)?.text?.toString() }
        SignedInApp.waitUntil { band() != null }

        assertEquals("5G · Channel 36", band())
    }
}
