package com.galdenix.residential.ui.wifinetwork.wpa3password

import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.debug.DebugSettingsFragment
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The WPA3 device picker (RS-42), opened from the debug screen: its sample devices, picked by a tap. */
@RunWith(RobolectricTestRunner::class)
class Wpa3SelectDeviceListFragmentTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        cloud.standin.CloudStandIn.stop()
    }

    @Test
    fun listsTheSampleDevicesAndPicksOneByATap() {
        cloud.standin.CloudStandIn.start(java.io.File(cloud.standin.CloudStandIn.DEFAULT_HOME), 0)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.debugSettingsFragment)
        ShadowLooper.idleMainLooper()
        (navHost.childFragmentManager.primaryNavigationFragment as DebugSettingsFragment).wpa3SelectDeviceListButton.performClick()
        ShadowLooper.idleMainLooper()

        val view = (navHost.childFragmentManager.primaryNavigationFragment as Wpa3SelectDeviceListFragment).requireView()
        val list = view.findViewById<RecyclerView>(R.id.wpa3_select_devices_list)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.childCount)
        val jordan = list.getChildAt(0)
        assertEquals("Jordan", jordan.findViewById<TextView>(R.id.wpa3_select_device_owner).text.toString())
        assertTrue(list.getChildAt(1).findViewById<CheckBox>(R.id.wpa3_select_device_check).isChecked)

        jordan.performClick()
        assertTrue(jordan.findViewById<CheckBox>(R.id.wpa3_select_device_check).isChecked)
    }
}
