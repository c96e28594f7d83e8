package com.galdenix.networktraffic.monitoring.ui.information

import analytics.AnalyticsManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The network monitoring information sheet, opened through the app's navigation graph. */
@RunWith(RobolectricTestRunner::class)
class NetworkTrafficMonitoringInformationBottomSheetTest {

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun theSettingsLinkLeadsToTheSettings() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val events = mutableListOf<String>()
        // Added before navigating, so the event logged on opening is caught; only the names are
        // kept.
        AppComponentHolder.appComponent().analyticsManager.addListener(AnalyticsManager.Listener { name, _ -> events += name })
        host.navController.navigate(R.id.networkTrafficMonitoringInformationBottomSheet)
        ShadowLooper.idleMainLooper()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<NetworkTrafficMonitoringInformationBottomSheet>().single()
        val description = sheet.requireView().findViewById<TextView>(R.id.bottom_sheet_network_monitoring_definition_description)
        val text = description.text as Spanned
        // single() fails unless the text holds exactly one clickable span.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()

        assertEquals("settings", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        assertTrue("App Performance Details - View - Information Sheet" in events)
        // The span is clicked directly, with the description view as its argument.
        link.onClick(description)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.more, host.navController.currentDestination?.id)
        controller.pause().stop().destroy()
    }
}
