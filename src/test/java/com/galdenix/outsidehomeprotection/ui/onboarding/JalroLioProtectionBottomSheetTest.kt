/*
 * Opens the outside-home protection intro sheet inside a full MainActivity under Robolectric by
 * navigating the activity's NavHostFragment. It then listens for the sheet's fragment result and
 * for analytics events, and clicks the allow button. CloudStandIn supplies the cloud data: it is
 * started before each test and stopped after it, so the activity never runs without it.
 */
package com.galdenix.outsidehomeprotection.ui.onboarding

import analytics.AnalyticsManager
import android.view.View
import app.AppComponentHolder
import androidx.navigation.fragment.NavHostFragment
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The outside-home protection intro sheet, opened through the app's navigation graph. */
@RunWith(RobolectricTestRunner::class)
class JalroLioProtectionBottomSheetTest {

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun allowHandsTheEnablementBackToTheCaller() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var enabled: Boolean? = null
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        // The listener is added before navigating, so any event the sheet logs while it opens or
        // on the click is captured. Only the enable-click event is checked below.
        AppComponentHolder.appComponent().analyticsManager.addListener(AnalyticsManager.Listener { name, properties -> events += name to properties })
        host.navController.navigate(R.id.outsideHomeProtectionBottomSheet)
        // navigate only schedules the fragment transaction. Idling the main looper commits it, so
        // the sheet is among the child fragments and single() finds exactly one.
        ShadowLooper.idleMainLooper()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<JalroLioProtectionBottomSheet>().single()
        // The listener is registered on the sheet's own parent manager with the activity as
        // lifecycle owner. A fragment result reaches it only if both key strings equal the ones
        // the sheet sets.
        sheet.parentFragmentManager.setFragmentResultListener("OUTSIDE_HOME_PROTECTION_ENABLEMENT_KEY", activity) { _, result ->
            enabled = result.getBoolean("OUTSIDE_HOME_PROTECTION_ENABLED_PROTECTION")
        }
        sheet.requireView().findViewById<View>(R.id.outside_home_protection_allow_enable_button).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(true, enabled)
        assertEquals(mapOf("option" to "Allow"), events.single { it.first.endsWith("Click - Enable") }.second)
        // The click also dismisses the sheet, so it is no longer added.
        assertFalse(sheet.isAdded)
        controller.pause().stop().destroy()
    }
}
