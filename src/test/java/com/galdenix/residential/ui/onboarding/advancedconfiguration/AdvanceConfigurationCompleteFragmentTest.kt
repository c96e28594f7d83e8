/*
 * Hosts the app's nav_main graph in a bare activity, moves its start destinations so that the
 * graph opens directly on the advanced-configuration complete screen, taps that screen's next
 * button and checks where navigation lands. The graph is changed in memory after inflation and
 * before it is assigned, so nothing outside this test sees the change.
 */
package com.galdenix.residential.ui.onboarding.advancedconfiguration

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The advanced configuration's done screen, on the app's navigation graph. */
@RunWith(RobolectricTestRunner::class)
class AdvanceConfigurationCompleteFragmentTest {

    @Test
    fun nextGoesOnToTheWifiSetup() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // As the primary navigation fragment, the host takes back presses the way the app's own
        // host would.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        navController.graph = navController.navInflater.inflate(R.xml.nav_main).apply {
            val residential = findNode(R.id.nav_residential) as NavGraph
            // The Wi-Fi setup screen is not in the build yet: a plain screen stands in for it.
            (residential.findNode(R.id.wifiSetupFragment) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
            // Both levels need a start: the nested residential graph starts on the complete
            // screen, and the outer graph starts on the nested one.
            residential.setStartDestination(R.id.advanceConfigurationCompleteFragment)
            setStartDestination(R.id.nav_residential)
        }
        // Assigning the graph navigates to the start screen, but that screen's fragment view
        // exists only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()

        host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<View>(R.id.advanced_configuration_complete_next_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.wifiSetupFragment, navController.currentDestination?.id)
    }
}
