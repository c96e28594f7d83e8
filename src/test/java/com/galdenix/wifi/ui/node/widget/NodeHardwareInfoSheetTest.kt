package com.galdenix.wifi.ui.node.widget

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** A node's hardware sheet, opened through the app's navigation graph, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class NodeHardwareInfoSheetTest {

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
        AppComponentHolder.appComponent().accountSession.apply {
            userId = "5f1c0a9e2b7d4e0012345678"
            token = CloudStandIn.signIn()
            locationId = "5f1c0aa12b7d4e0012345679"
        }
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun showsTheNodesHardwareAndCopiesAValue() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The id passed here is also the serial number the sheet is expected to show.
        host.navController.navigate(R.id.nodeHardwareInfoSheet, bundleOf("nodeId" to "AB12CD34EF"))
        ShadowLooper.idleMainLooper()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<NodeHardwareInfoSheet>().single()
        val serial = sheet.requireView().findViewById<TextView>(R.id.hardware_info_serial_number_value)
        // Polls for up to ten seconds, since the values arrive after the sheet is first shown.
        val deadline = System.currentTimeMillis() + 10_000
        while (serial.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }

        assertEquals("AB12CD34EF", serial.text.toString())
        assertEquals("Gateway pod", sheet.requireView().findViewById<TextView>(R.id.hardware_info_hardware_value).text.toString())
        assertEquals("60:b4:f7:00:01:01", sheet.requireView().findViewById<TextView>(R.id.hardware_info_mac_2_4_value).text.toString())
        // A value the node does not have hides its row.
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.hardware_info_mac_6_container).visibility)

        // Clicking the value view itself is what copies it.
        sheet.requireView().findViewById<View>(R.id.hardware_info_public_ip_address_value).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first clip item must hold exactly the displayed text; !! fails the test if nothing
        // was copied.
        assertEquals("203.0.113.7", clipboard.primaryClip!!.getItemAt(0).text.toString())
        controller.pause().stop().destroy()
    }
}
