/*
 * Checks that, with advancedSetup false in partner_prefs, the modem cable step opened from the
 * addPods screen hides its advanced set-up button, and that its back button returns to
 * beldaVexFragment. The session holds only a sign-up token. The pref is committed before
 * CloudStandIn starts and the activity is built, so the step sees it on creation.
 */
package com.zenlafen.plume.presentation.onboarding

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The gateway's cable step, without the partner's advanced set-up. */
@RunWith(RobolectricTestRunner::class)
class ConnectModemToCableFragmentTest {

    /**
     * Null until the test builds the activity. tearDown's safe calls cover a test that fails
     * before that.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    @Test
    fun withoutAdvancedSetUpTheStepHidesItsButtonAndBackReturnsToTheSteps() {
        val component = AppComponentHolder.appComponent()
        component.accountSession.clear()
        component.accountSession.token = "sign-up-token"
        // Mode 0 is Context.MODE_PRIVATE. The key is written as a literal here, not through
        // PartnerPrefs, and commit() stores it synchronously before the screen reads it.
        component.application.getSharedPreferences("partner_prefs", 0).edit().putBoolean("advancedSetup", false).commit()
        CloudStandIn.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.addPods)
        shadowOf(Looper.getMainLooper()).idle()

        // The ensure-connection card belongs to the addPods screen. Clicking it navigates to
        // connectModemToCableFragment once the looper idles.
        navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<View>(R.id.connect_pieces_ensure_connection_step_card).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.connectModemToCableFragment, navHost.navController.currentDestination?.id)
        // Fetched again because the primary fragment is now the cable step, not the screen the
        // card was on.
        val step = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals(View.GONE, step.findViewById<View>(R.id.connect_modem_to_cable_advanced_setup_button).visibility)

        step.findViewById<View>(R.id.connect_modem_to_cable_back_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.beldaVexFragment, navHost.navController.currentDestination?.id)
    }
}
