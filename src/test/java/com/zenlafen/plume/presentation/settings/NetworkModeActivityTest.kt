/*
 * Drives NetworkModeActivity from a current mode of AUTO to router mode, then checks the requests
 * CloudStandIn received and the result the screen returns. setUp signs the account session in
 * against CloudStandIn and keeps the location id, which the request paths are matched against. The
 * test confirms the switch dialog and waits for the restarting dialog and the PUT. It then waits
 * for a home GET that sets the baseline. Only after a direct PUT changes a gateway node's state
 * does it expect the activity to finish with RESULT_OK and ROUTER.
 */
package com.zenlafen.plume.presentation.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.domain.entity.summary.SummaryResponse.NetworkMode
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Switching the network mode against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkModeActivityTest {

    private val component = AppComponentHolder.appComponent()
    /**
     * Filled in setUp from the home's location; the PUT and GET paths must carry this id.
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
     * Checks done, idling the paused main looper and sleeping 10 ms between checks so network
     * threads can progress. After 10 seconds it returns without failing, and the assertion after
     * it reports the failure.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun choosingRouterModeSendsItForTheLocationAndFinishesOnceTheGatewayIsBack() {
        // AUTO is handed in as the mode the screen starts from, so choosing router is a real
        // change.
        val intent = Intent(component.application, NetworkModeActivity::class.java)
            .putExtra("MODE_EXTRA", NetworkMode.AUTO)
        val controller = Robolectric.buildActivity(NetworkModeActivity::class.java, intent).setup()
        val activity = controller.get()

        // The row with id LinearLayout_bradeVia is the router choice the test name refers to; the
        // confirm dialog only exists once the main looper has run.
        activity.findViewById<View>(R.id.LinearLayout_bradeVia).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("switchModeDialog") as BlurredDialogFragment
        dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()

        // The restarting dialog shows once the switch is under way, and the PUT for the location
        // must already be among the received requests.
        await { activity.supportFragmentManager.findFragmentByTag("DialogRestartingNetwork") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("DialogRestartingNetwork"))
        // The location's id, not the session token, stands in the path.
        assertTrue(CloudStandIn.received().any { it.startsWith("PUT") && it.endsWith("/locations/$locationId/networkMode") })
        await { CloudStandIn.received().any { it.startsWith("GET") && it.contains("/locations/$locationId/appFacade/home") } }
        assertTrue(CloudStandIn.received().any { it.startsWith("GET") && it.contains("/locations/$locationId/appFacade/home") })

        // The first answer (the gateway's last change on the shipped home) is the baseline.
        Thread.sleep(300)
        // Runs what the first home answer posted, so the screen holds the baseline before the node
        // changes.
        shadowOf(Looper.getMainLooper()).idle()
        // The gateway comes back after the restart: the screen ends with the mode chosen.
        val gateway = URL(CloudStandIn.url() + "Customers/${component.accountSession.userId}/locations/$locationId/nodes/AB12CD34EF")
            .openConnection() as HttpURLConnection
        // This request goes around the app and stands for the gateway reconnecting: its new
        // connectionStateChangeAt differs from the baseline.
        gateway.requestMethod = "PUT"
        gateway.setRequestProperty("Authorization", CloudStandIn.signIn())
        gateway.doOutput = true
        gateway.outputStream.use { it.write("""{"connectionStateChangeAt":"2026-12-16T09:00:00.000Z"}""".toByteArray()) }
        assertEquals(200, gateway.responseCode)
        // Finishing is expected only after a later home poll sees the changed node; the result
        // must carry ROUTER although the screen was opened with AUTO.
        await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(NetworkMode.ROUTER, shadowOf(activity).resultIntent.getSerializableExtra("NETWORK_MODE"))
        controller.pause().stop().destroy()
    }
}
