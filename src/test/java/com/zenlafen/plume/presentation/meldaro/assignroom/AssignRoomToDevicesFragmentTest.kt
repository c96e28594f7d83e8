package com.zenlafen.plume.presentation.meldaro.assignroom

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.domain.entity.HomeSecurity
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.meldaro.MeldaRoDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The room assignment (PB-29), reached from the motion device count of the Wi-Fi motion dialog. */
@RunWith(RobolectricTestRunner::class)
class AssignRoomToDevicesFragmentTest {

    private val component = AppComponentHolder.appComponent()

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
    fun tappingTheMotionDeviceCountOpensTheRoomAssignment() {
        val home = File.createTempFile("motion-home", ".json").apply { deleteOnExit() }
        home.writeText(File("stubs/cloud/home.json").readText().replaceFirst("{", """{
  "homeSecurity/devices/sounding": {"soundingStates": [{"mac": "F0:18:98:44:55:66", "auto": true, "enable": true}]},""")
            .replace(Regex("\"hostName\": (\"[^\"]*\")"), "\"hostName\": $1, \"name\": $1"))
        CloudStandIn.start(home, 0)
        val json = CloudStandIn.home()
        component.accountSession.userId = json.getAsJsonObject("customer").get("id").asString
        component.accountSession.locationId = json.getAsJsonObject("location").get("id").asString
        component.customerRepository.updateHomeSecurity(HomeSecurity().apply { motionEventsEnabled = true })
            .blockingGet().body()?.close()

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen: Fragment = navHost.childFragmentManager.primaryNavigationFragment!!
        val dialog = MeldaRoDialog()
        dialog.show(screen.childFragmentManager, "wifi_motion_popup")
        shadowOf(Looper.getMainLooper()).idle()
        val count = dialog.requireView().findViewById<View>(R.id.dorviRenCountView)
        await { count.visibility == View.VISIBLE }
        count.findViewById<View>(R.id.titleTextView).performClick()
        await { navHost.navController.currentDestination?.id == R.id.assignRoomToDevicesFragment }

        assertEquals(R.id.assignRoomToDevicesFragment, navHost.navController.currentDestination?.id)
        fun shown() = navHost.childFragmentManager.fragments.filterIsInstance<AssignRoomToDevicesFragment>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvDeviceList)?.adapter?.itemCount ?: 0
        await { shown() > 0 }
        assertTrue(shown() > 0)
        controller.pause().stop().destroy()
    }
}
