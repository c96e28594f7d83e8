package com.zenlafen.plume.presentation.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.domain.entity.summary.SummaryResponse.NetworkMode
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Switching the network mode (PA-29) against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkModeActivityTest {

    private val component = AppComponentHolder.appComponent()
    private lateinit var locationId: String

    @Before
    fun setUp() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        locationId = home.getAsJsonObject("location").get("id").asString
        component.accountSession.locationId = locationId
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

    @Test
    fun choosingRouterModeSendsItForTheLocationAndWaitsForTheGateway() {
        val intent = Intent(component.application, NetworkModeActivity::class.java)
            .putExtra("MODE_EXTRA", NetworkMode.AUTO)
        val controller = Robolectric.buildActivity(NetworkModeActivity::class.java, intent).setup()
        val activity = controller.get()

        activity.findViewById<View>(R.id.LinearLayout_bradeVia).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("switchModeDialog") as BlurredDialogFragment
        dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()

        await { activity.supportFragmentManager.findFragmentByTag("DialogRestartingNetwork") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("DialogRestartingNetwork"))
        // The location's id, not the session token, stands in the path.
        assertTrue(CloudStandIn.received().any { it.startsWith("PUT") && it.endsWith("/locations/$locationId/networkMode") })
        await { CloudStandIn.received().any { it.startsWith("GET") && it.contains("/locations/$locationId/appFacade/home") } }
        assertTrue(CloudStandIn.received().any { it.startsWith("GET") && it.contains("/locations/$locationId/appFacade/home") })
        controller.pause().stop().destroy()
    }
}
