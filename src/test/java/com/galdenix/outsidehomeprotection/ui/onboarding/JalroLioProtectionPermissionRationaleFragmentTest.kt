/*
 * Walks from the debug settings screen to the outside-home protection permission rationale and
 * back, inside a Robolectric MainActivity. Every move goes through the NavHostFragment's
 * controller. The main looper is idled after each step so that transactions commit before the
 * primary navigation fragment is read. The activity controller sits in a nullable field, so
 * tearDown can close the activity and stop CloudStandIn in any case.
 */
package com.galdenix.outsidehomeprotection.ui.onboarding

import analytics.AnalyticsManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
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
import java.io.File

/**
 * The outside-home protection permission rationale, opened from the debug screen's button:
 * asking to enable goes back to the debug screen with the enablement handed to it.
 */
@RunWith(RobolectricTestRunner::class)
class JalroLioProtectionPermissionRationaleFragmentTest {

    /**
     * Null until the test builds the activity. tearDown uses safe calls, so a failure before that
     * point still reaches CloudStandIn.stop().
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    @Test
    fun enablingHandsTheEnablementBackToTheDebugScreen() {
        // CloudStandIn is started inside the test rather than in a @Before, and before the
        // activity is built, so MainActivity finds it running when it sets up.
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val events = mutableListOf<String>()
        // Only event names are kept, since the check below needs just the rationale screen's
        // event.
        AppComponentHolder.appComponent().analyticsManager.addListener(AnalyticsManager.Listener { name, _ -> events += name })
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.debugSettingsFragment)
        ShadowLooper.idleMainLooper()
        // primaryNavigationFragment is the fragment of the current destination, so the cast fails
        // at once if navigation did not land on the debug screen.
        val debug = navHost.childFragmentManager.primaryNavigationFragment as DebugSettingsFragment

        debug.jalroLioProtectionPermissionRationaleButton.performClick()
        ShadowLooper.idleMainLooper()
        val rationale = navHost.childFragmentManager.primaryNavigationFragment as JalroLioProtectionPermissionRationaleFragment
        assertTrue(events.contains("Outside Home Protection - Permission Rationale"))

        rationale.requireView().findViewById<View>(R.id.outside_home_protection_rational_request_button).performClick()
        ShadowLooper.idleMainLooper()

        // After the request click the rationale is gone and the debug screen is current again. The
        // enablement is read from that screen's back stack entry SavedStateHandle under the
        // mapper's key, not through a fragment result.
        assertEquals(R.id.debugSettingsFragment, navHost.navController.currentDestination?.id)
        assertEquals(
            true,
            navHost.navController.currentBackStackEntry!!.savedStateHandle
                .get<Boolean>(JalroLioProtectionDestinationMapper.ENABLEMENT_RESULT_KEY)
        )
    }
}
