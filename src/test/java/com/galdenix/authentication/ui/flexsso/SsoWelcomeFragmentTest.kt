/*
 * Launches MainActivity with CloudStandIn running and moves its nav host straight to the SSO
 * welcome destination. It then taps the launch-setup button. The navigation controller must end on
 * the beldaVexFragment destination.
 */
package com.galdenix.authentication.ui.flexsso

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

/** The welcome after a partner (SSO) sign-in, a destination of the main graph: its button launches the home's set-up. */
@RunWith(RobolectricTestRunner::class)
class SsoWelcomeFragmentTest {

    /**
     * Kept so the teardown can close the activity even when the test stopped early.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
    }

    @After
    fun stopCloud() {
        // The activity is paused, stopped and destroyed before the server stops, each step skipped
        // if the test never launched it.
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    @Test
    fun launchSetupOpensTheSetUp() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.ssoWelcomeFragment)
        // Navigation commits the fragment through the main looper. Idling it first makes the new
        // screen the primary navigation fragment before it is read.
        ShadowLooper.idleMainLooper()
        val screen = host.childFragmentManager.primaryNavigationFragment as SsoWelcomeFragment

        screen.requireView().findViewById<android.view.View>(R.id.welcome_launch_setup_button).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.beldaVexFragment, host.navController.currentDestination?.id)
    }
}
