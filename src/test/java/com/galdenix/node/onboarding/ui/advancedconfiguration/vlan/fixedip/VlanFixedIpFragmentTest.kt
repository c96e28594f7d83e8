/*
 * Puts the app's main graph in a plain AppCompatActivity, with the residential graph starting at
 * the fixed-IP screen, then opens the VLAN fixed-IP editor on top of it. Each address row opens
 * the IPv4 input screen, where the test types one octet per EditText, saves, and reads the address
 * back from the row's subtitle. Save on the VLAN editor starts disabled and is enabled once IP,
 * subnet, gateway and primary DNS are filled. Pressing it returns to the fixed-IP screen, whose
 * back-stack entry then holds a VlanFixedIpUiModel under VlanFixedIpResult. The second test checks
 * that the input screen is prefilled when the same row is opened again.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import cloud.standin.CloudStandIn
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import com.zenlafen.plume.iguana.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The VLAN fixed-IP editor fills each field through the IPv4 address editor, allows Save once
 * the required fields are set, and hands the addresses back to the screen that opened it.
 */
@RunWith(RobolectricTestRunner::class)
class VlanFixedIpFragmentTest {

    @Before
    fun start() {
        CloudStandIn.start()
    }

    @After
    fun stop() = CloudStandIn.stop()

    /** Opens the VLAN fixed-IP editor over the fixed-IP screen, in the app's own graph. */
    private fun open(): NavHostFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        navController.graph = navController.navInflater.inflate(R.xml.nav_main).apply {
            (findNode(R.id.nav_residential) as NavGraph).setStartDestination(R.id.advancedConfigurationFixedIpFragment)
            setStartDestination(R.id.nav_residential)
        }
        // Idling here lets the start screen appear before navigating on top of it.
        shadowOf(Looper.getMainLooper()).idle()
        navController.navigate(R.id.vlanFixedIpFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun fieldsFilledThroughTheAddressEditorComeBackOnSave() {
        val host = open()
        val navController = host.navController
        // Local funs rather than vals: the primary fragment changes with each navigation, so the
        // screen and its button are looked up fresh on every call.
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!
        // The same id serves as the save action on both the VLAN editor and the IPv4 input screen,
        // so save() hits whichever screen is shown.
        fun save() = screen().requireView().findViewById<View>(R.id.action_app_bar_save)

        assertFalse(save().isEnabled)
        listOf(
            R.id.vlan_ip_item_view to "192.168.5.10",
            R.id.vlan_subnet_item_view to "255.255.255.0",
            R.id.vlan_gateway_item_view to "192.168.5.1",
            R.id.vlan_primary_dns to "8.8.8.8",
        ).forEach { (row, address) ->
            screen().requireView().findViewById<View>(row).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.advancedConfigurationIpv4InputFragment, navController.currentDestination?.id)
            val input = screen().requireView().findViewById<ViewGroup>(R.id.ip_address_input)
            // Only EditText children are kept, so any other views between the octet fields are
            // skipped.
            val octets = (0 until input.childCount).map(input::getChildAt).filterIsInstance<EditText>()
            address.split(".").zip(octets).forEach { (text, field) -> field.setText(text) }
            save().performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Saving the input returns to the VLAN editor, not any further back.
            assertEquals(R.id.vlanFixedIpFragment, navController.currentDestination?.id)
            val shown = screen().requireView().findViewById<View>(row)
                .findViewById<TextView>(R.id.settings_item_subtitle).text.toString()
            assertEquals(address, shown)
        }

        // The fields set before each editor are kept.
        assertEquals(
            "192.168.5.10",
            screen().requireView().findViewById<View>(R.id.vlan_ip_item_view)
                .findViewById<TextView>(R.id.settings_item_subtitle).text.toString()
        )
        assertTrue(save().isEnabled)
        save().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.advancedConfigurationFixedIpFragment, navController.currentDestination?.id)
        // The fifth value stays empty because no fifth row is filled.
        assertEquals(
            VlanFixedIpUiModel("192.168.5.10", "255.255.255.0", "192.168.5.1", "8.8.8.8", ""),
            navController.currentBackStackEntry!!.savedStateHandle.get<VlanFixedIpUiModel>("VlanFixedIpResult")
        )
    }

    @Test
    fun aFieldOpenedAgainShowsTheAddressJustEntered() {
        val host = open()
        val navController = host.navController
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!
        // Reads the octets of whatever screen is primary, so it only works while the IPv4 input is
        // showing.
        fun octets() = screen().requireView().findViewById<ViewGroup>(R.id.ip_address_input).let { input ->
            (0 until input.childCount).map(input::getChildAt).filterIsInstance<EditText>()
        }

        screen().requireView().findViewById<View>(R.id.vlan_ip_item_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        "192.168.5.10".split(".").zip(octets()).forEach { (text, field) -> field.setText(text) }
        screen().requireView().findViewById<View>(R.id.action_app_bar_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.vlanFixedIpFragment, navController.currentDestination?.id)

        screen().requireView().findViewById<View>(R.id.vlan_ip_item_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.advancedConfigurationIpv4InputFragment, navController.currentDestination?.id)
        // Joining the fields with dots rebuilds the address typed the first time.
        assertEquals("192.168.5.10", octets().joinToString(".") { it.text.toString() })
    }
}
