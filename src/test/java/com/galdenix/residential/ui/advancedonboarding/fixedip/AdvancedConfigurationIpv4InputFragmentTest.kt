/*
 * Hosts the app's main navigation graph in a bare AppCompatActivity, starts it on the fixed IP
 * screen and opens its IPv4 entry from the static IP item. Four octet fields get 300, 168, 1 and
 * 10, and saving must keep the entry open and show the incorrect-address dialog. After the first
 * octet becomes 192, saving must return to the fixed IP screen, whose static IP item then reads
 * 192.168.1.10. CloudStandIn is started before each test and stopped after it.
 */
package com.galdenix.residential.ui.advancedonboarding.fixedip

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The fixed IP's address entry refuses what is no IPv4 address and hands a valid one back. */
@RunWith(RobolectricTestRunner::class)
class AdvancedConfigurationIpv4InputFragmentTest {

    @Before
    fun start() {
        CloudStandIn.start()
    }

    @After
    fun stop() = CloudStandIn.stop()

    @Test
    fun anOctetAbove255IsRefusedAndAValidAddressComesBack() {
        // setup() takes the activity through create, start and resume, so the fragment transaction
        // below can run at once with commitNow.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // The host is made the primary navigation fragment so that its child fragment manager,
        // read by screen(), holds the current destination.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        // Both start destinations are overridden: the nested residential graph begins at the fixed
        // IP screen and the outer graph begins at that nested graph, so the first screen shown is
        // the fixed IP one.
        navController.graph = navController.navInflater.inflate(R.xml.nav_main).apply {
            (findNode(R.id.nav_residential) as NavGraph).setStartDestination(R.id.advancedConfigurationFixedIpFragment)
            setStartDestination(R.id.nav_residential)
        }
        // Navigation and fragment view creation are posted to the main looper, so it is idled
        // after every step that navigates.
        shadowOf(Looper.getMainLooper()).idle()
        // Re-read on each call because every navigation puts a different fragment in the primary
        // slot.
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!

        screen().requireView().findViewById<View>(R.id.advanced_settings_static_ip_item_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.advancedConfigurationIpv4InputFragment, navController.currentDestination?.id)
        val input = screen().requireView().findViewById<ViewGroup>(R.id.ip_address_input)
        // The octet fields are the EditText children of the input group in layout order; zip pairs
        // the four texts with them and would stop at the shorter list.
        val octets = (0 until input.childCount).map(input::getChildAt).filterIsInstance<EditText>()
        // 300 is above the 255 an IPv4 octet allows, so this address must be refused.
        listOf("300", "168", "1", "10").zip(octets).forEach { (text, field) -> field.setText(text) }
        screen().requireView().findViewById<View>(R.id.action_app_bar_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.advancedConfigurationIpv4InputFragment, navController.currentDestination?.id)
        // The dialog is looked up in the entry screen's own child fragment manager, under the tag
        // it is shown with.
        assertNotNull(screen().childFragmentManager.findFragmentByTag("IP_ADDRESS_INCORRECT_DIALOG_REQUEST"))

        // Only the first field changes; the other three keep 168, 1 and 10 from before.
        octets[0].setText("192")
        screen().requireView().findViewById<View>(R.id.action_app_bar_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.advancedConfigurationFixedIpFragment, navController.currentDestination?.id)
        val staticIp = screen().requireView().findViewById<View>(R.id.advanced_settings_static_ip_item_view)
        assertEquals("192.168.1.10", staticIp.findViewById<TextView>(R.id.settings_item_subtitle).text.toString())
    }
}
