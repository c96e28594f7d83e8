package com.zenlafen.plume.presentation.pod

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Renaming a pod on MainActivity's graph: the form shows the name, the cloud keeps the new one, the screen goes back. */
@RunWith(RobolectricTestRunner::class)
class NodeRenameFragmentTest {

    /**
     * Only built here; setup() runs inside the test after sign-in, and tearDown takes it through
     * the rest of the lifecycle.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theNewNameReachesTheCloudAndTheScreenGoesBack() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        val activity = controller.setup().get()
        val navController: NavController = activity.findNavController(R.id.nav_host_fragment)
        idle()

        // The nested graph opens on the rename form, as the next assertion checks, with the field
        // filled from podName.
        navController.navigate(R.id.nav_plumeui, bundleOf("podId" to "AB12CD34EF", "podName" to "Living room"))
        idle()
        assertEquals(R.id.nodeRenameFragment, navController.currentDestination?.id)
        val name = activity.findViewById<TextView>(R.id.pod_name_inputfield)
        assertEquals("Living room", name.text.toString())

        name.text = "Kitchen"
        activity.findViewById<View>(R.id.accept_button).performClick()
        // Leaves the loop once navigation pops the form, or after five seconds, leaving the
        // assertion below to fail.
        val deadline = System.currentTimeMillis() + 5_000
        while (navController.currentDestination?.id == R.id.nodeRenameFragment && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }

        assertNotEquals(R.id.nodeRenameFragment, navController.currentDestination?.id)
        val pod = CloudStandIn.home().getAsJsonArray("nodes").map { it.asJsonObject }
            .first { it.get("serialNumber").asString == "AB12CD34EF" }
        assertEquals("Kitchen", pod.get("nickname").asString)
    }
}
