package com.zenlafen.plume.presentation.homescreen.viewstate

import android.os.Looper
import android.widget.TextView
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The home's state while the cloud cannot reach the gateway: it tells since when, and Back leaves the app. */
@RunWith(RobolectricTestRunner::class)
class OfflineStateFragmentTest {

    @Before
    fun signInToAnOfflineHome() {
        val offline = File.createTempFile("offline-home", ".json").apply { deleteOnExit() }
        // The replace matches the exact text, with one space after the colon; if the default home
        // is formatted differently, the copy stays connected.
        offline.writeText(File(CloudStandIn.DEFAULT_HOME).readText()
            .replace("\"gatewayConnectionState\": \"connected\"", "\"gatewayConnectionState\": \"disconnected\""))
        CloudStandIn.start(offline, 0)
        val home = CloudStandIn.home()
        AppComponentHolder.appComponent().accountSession.apply {
            userId = home.getAsJsonObject("customer").get("id").asString
            token = CloudStandIn.signIn()
            locationId = home.getAsJsonObject("location").get("id").asString
        }
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun anOfflineGatewayShowsSinceWhenAndBackLeavesTheApp() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.findNavController(R.id.nav_host_fragment)

        navController.navigate(R.id.offlineStateFragment)
        // Yields an empty string while the view is absent or its text is null, so the poll below
        // treats both as not yet loaded.
        val ongoingFor = { activity.findViewById<TextView>(R.id.tvOngoingFor)?.text?.toString().orEmpty() }
        // Up to 100 rounds of 50 ms; after the text appears, each remaining round does nothing.
        repeat(100) { if (ongoingFor().isEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(R.id.offlineStateFragment, navController.currentDestination?.id)
        assertTrue(ongoingFor().isNotEmpty())
        assertEquals(activity.getString(R.string.connected_to_wifi), activity.findViewById<TextView>(R.id.tvConnectedTo).text.toString())

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
