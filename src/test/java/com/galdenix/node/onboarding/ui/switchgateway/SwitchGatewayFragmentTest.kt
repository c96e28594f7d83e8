/*
 * Starts the main activity on the stub home, opens the LTE debug menu and drives it by clicking
 * its rows. Ready on the switch-to-gateway screen shows the progress bar. Advancing the looper 4 s
 * replaces the bar with the switched label, and 500 ms more returns the flow to the menu. Clicking
 * the insert-SIM row, which opens no screen, leaves the menu as the current destination. The
 * looper is idled after each click so navigation and view updates have run before they are
 * checked.
 */
package com.galdenix.node.onboarding.ui.switchgateway

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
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
import java.util.concurrent.TimeUnit

/**
 * The LTE debug menu opens the switch-to-gateway screen: Ready shows the progress
 * for 4 s, then that the pod switched, and the flow goes back to the menu.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchGatewayFragmentTest {

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun readySwitchesThePodAndGoesBack() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController
        navController.navigate(R.id.debug_cellular_onboarding)
        ShadowLooper.idleMainLooper()
        // The menu is the primary navigation fragment after the idle, so its row can be found in
        // its view.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.debugSwitchGateway).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.switchGatewayFragment, navController.currentDestination?.id)
        // This view is kept and read again after the delay, so the same screen has to still be
        // shown at that point.
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()

        screen.findViewById<View>(R.id.switch_gateway_ready_action).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.switch_gateway_progress_bar).visibility)
        // Advances the fake clock by the 4 s delay; no real time passes.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        val label = screen.findViewById<TextView>(R.id.switch_gateway_pod_status_label)
        assertEquals("Your pod is in gateway mode", label.text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.switch_gateway_progress_bar).visibility)

        // 4 s plus 500 ms after Ready, the flow has gone back to the menu.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(R.id.debugCellularOnboardingFragment, navController.currentDestination?.id)
        controller.pause().stop().destroy()
    }

    @Test
    fun aStepWithNoScreenLeavesTheMenuOpen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.debug_cellular_onboarding)
        ShadowLooper.idleMainLooper()
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.debugInsertSim).performClick()
        ShadowLooper.idleMainLooper()
        // Only the destination is checked; no view of the menu is inspected.
        assertEquals(R.id.debugCellularOnboardingFragment, host.navController.currentDestination?.id)
        controller.pause().stop().destroy()
    }
}
