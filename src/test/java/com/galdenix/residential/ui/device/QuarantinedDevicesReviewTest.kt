/*
 * Starts the app signed in on a copy of the shipped home in which the NAS has no kind and is
 * quarantined for one site. From the quarantined devices list, Review opens the NAS screen, whose
 * name must read NAS once its release button is enabled, and its close button must land back on
 * the list. RxJava errors that reach the global handler are collected during the test and must
 * stay empty. The handler is reset and the app stopped in finally, even when an assertion fails.
 */
package com.galdenix.residential.ui.device

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.anomaly.quarantinedDevice.QuarantinedDeviceFragment
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.main.SignedInApp.Companion.waitUntil
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the app's start: Review on the list opens the device (one with no kind), and its close returns to the list. */
@RunWith(RobolectricTestRunner::class)
class QuarantinedDevicesReviewTest {

    @Test
    fun reviewOpensTheDeviceWithNoKindAndItsCloseLeavesTheList() {
        // The test's own input: the NAS is quarantined for reaching a site, and the cloud sends no kind for it.
        val home = SignedInApp.shippedHome()
        // first throws if the shipped home has no device named NAS; the change is made on the JSON
        // before the app is built from it.
        home.getAsJsonArray("devices").map { it.asJsonObject }.first { it.get("name").asString == "NAS" }.apply {
            remove("kind")
            add("quarantine", JsonParser.parseString("""{"enable":true,"anomalyBlacklist":[{"fqdn":"bad.example"}]}"""))
        }
        val app = SignedInApp(home)
        val errors = mutableListOf<Throwable>()
        // Only errors raised after this line are collected; app start ran before it.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            app.navController.navigate(R.id.globalAction_to_quarantinedDevicesFragment, bundleOf("selectedTab" to 0))
            // A lambda, so each call reads the list of whatever screen is current.
            val row = { app.screen?.view?.findViewById<RecyclerView>(R.id.quarantined_devices_list_view)?.getChildAt(0) }
            waitUntil { row() != null }
            row()!!.findViewById<View>(R.id.quarantined_device_action).performClick()
            // An enabled release button marks the device screen as loaded even though the NAS has
            // no kind.
            waitUntil { (app.screen as? QuarantinedDeviceFragment)?.view?.findViewById<View>(R.id.unquarantineTimeoutBtn)?.isEnabled == true }
            assertEquals("NAS", app.screen!!.requireView().findViewById<TextView>(R.id.deviceNameTextView).text.toString())

            app.screen!!.requireView().findViewById<View>(R.id.closeButton).performClick()
            // The list's row coming back shows the close returned to the list rather than leaving
            // it.
            waitUntil { row() != null }

            assertEquals(R.id.quarantinedDevicesFragment, app.navController.currentDestination?.id)
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            RxJavaPlugins.reset()
            app.stop()
        }
    }
}
