package com.galdenix.networktraffic.monitoring.ui.details

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cloud.standin.CloudStandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The monitoring details, opened by their destination on the app's graph after sign-in, read the location's monitored traffic. */
@RunWith(RobolectricTestRunner::class)
class NetworkTrafficMonitoringDetailsFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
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
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        activity.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        activity.findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        activity.findViewById<View>(R.id.Button_login).performClick()
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }

        navController.navigate(R.id.networkTrafficMonitoringDetailsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.network_traffic_monitoring_details_templates_view)
        waitUntil { list.adapter?.itemCount == 2 && list.childCount == 2 }

        assertEquals("2 categories, 3 devices", screen.findViewById<TextView>(R.id.network_traffic_monitoring_details_devices_count).text.toString())
        assertEquals("Streaming", list.getChildAt(0).findViewById<TextView>(R.id.monitoring_category_name).text.toString())
        assertEquals("2 devices", list.getChildAt(0).findViewById<TextView>(R.id.monitoring_category_devices).text.toString())
        assertEquals(true, list.getChildAt(0).isSelected)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.network_traffic_monitoring_details_empty_view).visibility)

        screen.findViewById<View>(R.id.collapsing_app_bar_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.networkTrafficMonitoringInformationBottomSheet, navController.currentDestination?.id)
    }
}
