/*
 * Hosts ConnectionRequestsFragment directly in a two-destination graph whose start is a blank
 * fragment, against CloudStandIn with the default home. Before each test the session is signed in
 * as that home's customer and location, and two guest devices are put in auto access mode so the
 * screen lists two requests. Tests approve one row and read each device's mode back from the
 * cloud, block all through the group action sheet and expect the screen to close, and stop the
 * cloud before approving to check the list survives a failed call. send and mode talk to the cloud
 * directly, and idle pumps the main looper between steps.
 */
package com.galdenix.residential.ui.connectionrequests

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import groupaction.GroupActionDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Guest-network connection requests (no route reaches the screen: it is hosted here directly). */
@RunWith(RobolectricTestRunner::class)
class ConnectionRequestsFragmentTest {

    private val tablet = "3c:22:fb:00:00:01"
    private val console = "3c:22:fb:00:00:02"
    private lateinit var base: String

    @Before
    fun signIn() {
        // The returned URL is the cloud root; base appends the customer and location path that
        // every device call here goes under.
        val url = CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val home = CloudStandIn.home()
        base = url + "Customers/${home.getAsJsonObject("customer").get("id").asString}" +
            "/locations/${home.getAsJsonObject("location").get("id").asString}/"
        // These session fields let the screen's own cloud calls run as the customer whose devices
        // are set up below.
        AppComponentHolder.appComponent().accountSession.apply {
            userId = home.getAsJsonObject("customer").get("id").asString
            token = CloudStandIn.signIn()
            locationId = home.getAsJsonObject("location").get("id").asString
        }
        // Both devices go on the guest network in auto mode, which is what makes each one a
        // pending request on the screen.
        for ((mac, name) in listOf(tablet to "Guest tablet", console to "Guest console")) {
            send("PUT", "devices/$mac", """{"name":"$name","networkId":"guest","networkAccess":{"mode":"auto"}}""")
        }
    }

    @After
    fun stop() = CloudStandIn.stop()

    /**
     * A null json gives a request with no body, as OkHttp requires for GET; use closes the
     * response after its body is read as a string.
     */
    private fun send(method: String, path: String, json: String?): String =
        OkHttpClient().newCall(
            Request.Builder().url(base + path).header("Authorization", CloudStandIn.signIn())
                .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    /**
     * Reads networkAccess.mode of one device as the cloud now holds it, so results are checked on
     * the server, not on the screen.
     */
    private fun mode(mac: String) =
        JsonParser.parseString(send("GET", "devices/$mac", null)).asJsonObject
            .getAsJsonObject("networkAccess").get("mode").asString

    /** Lets the cloud calls answer: 400 ms at the least, then up to 5 s more until [done]. */
    private fun idle(done: () -> Boolean = { true }) {
        var rounds = 0
        // The loop runs at least 10 rounds of 40 ms, then continues while done is false up to 135
        // rounds, about 5.4 s in all; a timeout returns without failing, leaving the assertions to
        // catch it.
        do { Thread.sleep(40); shadowOf(Looper.getMainLooper()).idle() } while (++rounds < 10 || (!done() && rounds < 135))
    }

    /**
     * Set by open and read by the tests to see whether the screen closed back to destination 1.
     */
    private lateinit var navController: androidx.navigation.NavController

    /** The screen, opened from a blank start so that it can close back to it. */
    private fun open(): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // A container of its own, so that the host's view does not take the content's id (a snackbar goes there).
        val container = android.widget.FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        activity.supportFragmentManager.beginTransaction().add(container.id, host).commitNow()
        navController = host.navController
        // Destination 1 is a bare Fragment and destination 2 the connection requests screen;
        // starting at 1 and navigating to 2 gives the screen a back stack entry to pop to.
        val fragments = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        val start = FragmentNavigator.Destination(fragments).apply { id = 1; setClassName(Fragment::class.java.name) }
        val screen = FragmentNavigator.Destination(fragments).apply { id = 2; setClassName(ConnectionRequestsFragment::class.java.name) }
        navController.setGraph(
            NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
                .apply { addDestination(start); addDestination(screen); setStartDestination(1) }, null
        )
        navController.navigate(2)
        // Open waits until the screen's list shows both guest devices, so every test starts from
        // two rows.
        idle { host.childFragmentManager.primaryNavigationFragment?.view?.let { list(host.childFragmentManager.primaryNavigationFragment!!).adapter?.itemCount == 2 } == true }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * measure(0, 0) passes unspecified specs, and the fixed layout size then makes the
     * RecyclerView bind its rows so view holders can be found by position.
     */
    private fun list(screen: Fragment) = screen.requireView().findViewById<RecyclerView>(R.id.connection_requests_list_view)
        .apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    @Test
    fun oneRequestIsApprovedAndTheOtherStays() {
        val screen = open()
        assertEquals(2, list(screen).adapter!!.itemCount)

        // The row order is not fixed, so the name on row 0 decides below which device should now
        // be approved.
        val row = list(screen).findViewHolderForAdapterPosition(0)!!.itemView
        val name = row.findViewById<android.widget.TextView>(R.id.connection_request_device_name).text.toString()
        row.findViewById<View>(R.id.connection_request_device_approve).performClick()
        // Approval removes the row once the cloud answers, so the wait ends at one item.
        idle { list(screen).adapter!!.itemCount == 1 }

        val (approved, waiting) = if (name == "Guest tablet") tablet to console else console to tablet
        assertEquals("approved", mode(approved))
        assertEquals("auto", mode(waiting))
        assertEquals(1, list(screen).adapter!!.itemCount)
    }

    @Test
    fun blockingAllClosesTheScreen() {
        val screen = open()
        screen.requireView().findViewById<View>(R.id.connection_requests_toolbar_dots_view).performClick()
        idle()
        // The dots button shows the group action sheet in the screen's child fragment manager
        // under the screen's own request code tag.
        val sheet = screen.childFragmentManager.findFragmentByTag(ConnectionRequestsFragment.GROUP_ACTION_REQUEST_CODE) as GroupActionDialog
        sheet.requireView().findViewById<View>(R.id.group_action_block_all).performClick()
        // Blocking all pops the screen, leaving the blank start destination 1.
        idle { navController.currentDestination!!.id == 1 }

        assertEquals("blocked", mode(tablet))
        assertEquals("blocked", mode(console))
        assertEquals(1, navController.currentDestination!!.id)
    }

    @Test
    fun aHomeDeviceIsNoRequestAndAFailedApprovalKeepsTheList() {
        // This device is put in auto mode without the guest network, and the list must still count
        // only the two guest devices.
        send("PUT", "devices/3c:22:fb:00:00:03", """{"name":"Home speaker","networkAccess":{"mode":"auto"}}""")
        val screen = open()
        assertEquals(2, list(screen).adapter!!.itemCount)

        // With the cloud stopped the approval call fails; the list keeps both rows and the graph
        // stays on the screen.
        CloudStandIn.stop()
        list(screen).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.connection_request_device_approve).performClick()
        idle()

        assertEquals(2, list(screen).adapter!!.itemCount)
        assertEquals(2, navController.currentDestination!!.id)
    }
}
