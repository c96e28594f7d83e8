package com.zenlafen.plume.presentation.meldaro.assignroom

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import devicedetails.DeviceDetailsDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The room assignment (PB-29), reached as the device details open it. */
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
    fun theDeviceDetailsRoomChoiceOpensTheRoomAssignment() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val json = CloudStandIn.home()
        component.accountSession.userId = json.getAsJsonObject("customer").get("id").asString
        component.accountSession.locationId = json.getAsJsonObject("location").get("id").asString

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(DeviceDetailsDirections.toAssignRoom("f0:18:98:44:55:66", null))
        await { navHost.navController.currentDestination?.id == R.id.assignRoomToDevicesFragment }

        assertEquals(R.id.assignRoomToDevicesFragment, navHost.navController.currentDestination?.id)
        fun shown() = navHost.childFragmentManager.fragments.filterIsInstance<AssignRoomToDevicesFragment>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvDeviceList)?.adapter?.itemCount ?: 0
        await { shown() > 0 }
        assertTrue(shown() > 0)
        controller.pause().stop().destroy()
    }
}
