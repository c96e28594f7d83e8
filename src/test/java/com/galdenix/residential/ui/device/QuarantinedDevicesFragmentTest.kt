package com.galdenix.residential.ui.device

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.anomaly.quarantinedDevice.QuarantinedDeviceFragment
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The quarantined devices list on MainActivity's graph, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuarantinedDevicesFragmentTest {

    private var controller: ActivityController<MainActivity>? = null
    /**
     * A getter, so the app component is looked up again on each use.
     */
    private val component get() = AppComponentHolder.appComponent()
    private lateinit var navHost: NavHostFragment

    @Before
    fun signIn() {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
    }

    @After
    fun tearDown() {
        // Safe calls skip the activity teardown in a test that never built it.
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls up to 5 s, idling the main looper between checks, and returns silently on timeout so
     * the following assertion reports the failure.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun openList(): QuarantinedDevicesFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // selectedTab 0 is passed as the list's argument; idling lets the navigation create the
        // fragment before it is read.
        navHost.navController.navigate(R.id.globalAction_to_quarantinedDevicesFragment, bundleOf("selectedTab" to 0))
        shadowOf(Looper.getMainLooper()).idle()
        return navHost.childFragmentManager.primaryNavigationFragment as QuarantinedDevicesFragment
    }

    @Test
    fun listsTheQuarantinedDeviceAndReleasesItThroughItsQuarantineScreen() {
        // The test's own input: the NAS is quarantined for reaching a site; the phone's kind is known.
        put("devices/$NAS", """{"quarantine":{"enable":true,"anomalyBlacklist":[{"fqdn":"bad.example"}]}}""")
        put("devices/$NAS/securityPolicy", """{"mac":"$NAS"}""")
        put("devices/$NAS", """{"kind":{"id":"nas-1","brand":"Example","model":"N1"},"health":{"status":"good"}}""")

        val list = openList().requireView().findViewById<RecyclerView>(R.id.quarantined_devices_list_view)
        // Both the adapter count and the laid-out child count must reach one, since the row view
        // is read right after.
        await { list.adapter?.itemCount == 1 && list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("NAS", row.findViewById<TextView>(R.id.quarantined_device_name).text.toString())

        row.findViewById<TextView>(R.id.quarantined_device_action).performClick()
        await { navHost.childFragmentManager.primaryNavigationFragment is QuarantinedDeviceFragment }
        val screen = navHost.childFragmentManager.primaryNavigationFragment as QuarantinedDeviceFragment
        // The site from anomalyBlacklist reaches the quarantine screen as its fqdn argument.
        assertEquals("bad.example", screen.requireArguments().getString("fqdn"))
        val release = { screen.view?.findViewById<TextView?>(R.id.unquarantineTimeoutBtn) }
        // The release button is clicked only once enabled.
        await { release()?.isEnabled == true }
        release()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (screen.parentFragmentManager.findFragmentByTag("quarantine") as DialogFragment)
            .requireView().findViewById<TextView>(R.id.positiveButton).performClick()
        // Waits on the path suffix only, then the assertion below requires the exact method and
        // full location path.
        await { CloudStandIn.received().any { it.endsWith("devices/$NAS/securityPolicy/anomaly/websites/whitelist") } }

        assertTrue(CloudStandIn.received().any { it == "POST ${location()}/devices/$NAS/securityPolicy/anomaly/websites/whitelist" })
    }

    @Test
    fun closesWhenNoDeviceIsQuarantined() {
        openList()
        // With no quarantined device the list leaves on its own, so the wait is for any other
        // destination.
        await { navHost.navController.currentDestination?.id != R.id.quarantinedDevicesFragment }

        assertTrue(CloudStandIn.received().contains("GET ${location()}/devices"))
        assertNotEquals(R.id.quarantinedDevicesFragment, navHost.navController.currentDestination?.id)
    }

    private fun location() =
        "Customers/${component.accountSession.userId}/locations/${component.accountSession.locationId}"

    /**
     * Writes straight to CloudStandIn under the signed-in location and fails the test unless the
     * answer is 200.
     */
    private fun put(path: String, json: String) {
        val connection = java.net.URL(CloudStandIn.url() + "${location()}/$path").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "PUT"
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    private companion object {
        /**
         * MAC of the device the list shows by the name NAS.
         */
        const val NAS = "00:11:32:77:88:99"
    }
}
