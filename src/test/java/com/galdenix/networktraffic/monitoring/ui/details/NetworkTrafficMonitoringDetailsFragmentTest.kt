/*
 * Builds a signed-in app on the shipped home plus two extra sections, a network awareness state
 * and a list of monitored categories. It navigates to the details destination and waits until the
 * list has laid out both categories. It then checks the summary, the first row and the empty view
 * before the app bar action opens the information sheet.
 */
package com.galdenix.networktraffic.monitoring.ui.details

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.main.SignedInApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The monitoring details, opened by their destination on the app's graph after sign-in, read the location's monitored traffic. */
@RunWith(RobolectricTestRunner::class)
class NetworkTrafficMonitoringDetailsFragmentTest {

    private lateinit var app: SignedInApp

    @After
    fun stop() = app.stop()

    @Test
    fun showsTheCategoriesSeenAndTheInformationIconExplainsMonitoring() {
        val home = SignedInApp.shippedHome()
        home.add("networkAwareness", JsonObject().apply { addProperty("state", "enable") })
        // Streaming has two devices and gaming has one, with aa:bb in both.
        home.add("networkTrafficMonitoring/categories", JsonArray().apply {
            add(JsonParser.parseString("""{"id":"streaming","name":"Streaming","devices":["aa:bb","cc:dd"]}"""))
            add(JsonParser.parseString("""{"id":"gaming","name":"Gaming","devices":["aa:bb"]}"""))
        })
        app = SignedInApp(home)
        val navController = app.navController

        navController.navigate(R.id.networkTrafficMonitoringDetailsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = app.screen!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.network_traffic_monitoring_details_templates_view)
        // Waits on both the adapter count and the laid-out rows, since the rows only appear after
        // layout.
        waitUntil { list.adapter?.itemCount == 2 && list.childCount == 2 }

        // Three is the sum of the two lists, 2 + 1, so aa:bb counts once per category.
        assertEquals("2 categories, 3 devices", screen.findViewById<TextView>(R.id.network_traffic_monitoring_details_devices_count).text.toString())
        assertEquals("Streaming", list.getChildAt(0).findViewById<TextView>(R.id.monitoring_category_name).text.toString())
        assertEquals("2 devices", list.getChildAt(0).findViewById<TextView>(R.id.monitoring_category_devices).text.toString())
        assertEquals(true, list.getChildAt(0).isSelected)
        // Hidden because the list has items.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.network_traffic_monitoring_details_empty_view).visibility)

        screen.findViewById<View>(R.id.collapsing_app_bar_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling lets the navigation commit before the destination is read.
        assertEquals(R.id.networkTrafficMonitoringInformationBottomSheet, navController.currentDestination?.id)
    }
}
