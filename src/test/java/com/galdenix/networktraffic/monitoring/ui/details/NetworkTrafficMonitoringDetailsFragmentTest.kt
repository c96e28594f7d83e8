package com.galdenix.networktraffic.monitoring.ui.details

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The monitoring details, opened by their destination on the app's graph, read the location's monitored traffic. */
@RunWith(RobolectricTestRunner::class)
class NetworkTrafficMonitoringDetailsFragmentTest {

    @After
    fun stopCloud() = CloudStandIn.stop()

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun showsTheCategoriesSeenAndTheInformationIconExplainsMonitoring() {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        home.add("networkAwareness", JsonObject().apply { addProperty("state", "enable") })
        home.add("networkTrafficMonitoring/categories", JsonArray().apply {
            add(JsonParser.parseString("""{"id":"streaming","name":"Streaming","devices":["aa:bb","cc:dd"]}"""))
            add(JsonParser.parseString("""{"id":"gaming","name":"Gaming","devices":["aa:bb"]}"""))
        })
        CloudStandIn.start(File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }, 0)
        AppComponentHolder.appComponent().accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        AppComponentHolder.appComponent().accountSession.token = CloudStandIn.signIn()
        AppComponentHolder.appComponent().accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        navController.graph = navController.navInflater.inflate(R.xml.nav_main).apply { setStartDestination(R.id.signIn) }

        navController.navigate(R.id.networkTrafficMonitoringDetailsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.network_traffic_monitoring_details_templates_view)
        waitUntil { list.adapter?.itemCount == 2 && list.childCount == 2 }

        assertEquals("2 categories, devices", screen.findViewById<TextView>(R.id.network_traffic_monitoring_details_devices_count).text.toString())
        assertEquals("Streaming", list.getChildAt(0).findViewById<TextView>(R.id.monitoring_category_name).text.toString())
        assertEquals(true, list.getChildAt(0).isSelected)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.network_traffic_monitoring_details_empty_view).visibility)

        screen.findViewById<View>(R.id.collapsing_app_bar_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.networkTrafficMonitoringInformationBottomSheet, navController.currentDestination?.id)
    }
}
