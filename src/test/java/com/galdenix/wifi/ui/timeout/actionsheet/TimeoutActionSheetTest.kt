/*
 * Opens the time-out action sheet from whichever destination MainActivity starts on, passing the
 * arguments a caller would, and checks the rows it builds, the result it returns and the analytics
 * it sends. Each test records events through a listener on the component's analytics manager,
 * reads the rows from the sheet's items layout, clicks one, and then reads the result from the
 * opener's savedStateHandle under RESULT_KEY. With isCurrent true the sheet offers add and end
 * rows and reports source and click events for PersonDetails. Without isCurrent it offers only a
 * start row, and with Home as the source no event beginning with "Timeout - " is sent.
 */
package com.galdenix.wifi.ui.timeout.actionsheet

import analytics.AnalyticsManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.wifi.ui.timeout.mapper.TimeoutActionSheetDestinationMapper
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

/** The time-out sheet, opened through the app's navigation graph as a person's details would open it. */
@RunWith(RobolectricTestRunner::class)
class TimeoutActionSheetTest {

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
    fun aRunningTimeOutOffersMoreTimeAndEndingItGoesBackToTheOpener() {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        // The listener is added before the activity starts, so events sent while the sheet opens
        // are captured.
        AppComponentHolder.appComponent().analyticsManager.addListener(AnalyticsManager.Listener { name, properties -> events += name to properties })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        ShadowLooper.idleMainLooper()
        // The start destination's entry, captured before navigating, is where the sheet writes its
        // result.
        val opener = host.navController.currentBackStackEntry!!
        host.navController.navigate(
            R.id.timeoutActionSheet,
            bundleOf("sourceScreen" to "PersonDetails", "isCurrent" to true, "isAllowed" to true)
        )
        ShadowLooper.idleMainLooper()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<TimeoutActionSheet>().single()
        // Every child of the items layout is cast to TextView; a child of any other type would
        // throw.
        val rows = sheet.requireView().findViewById<LinearLayout>(R.id.timeout_action_sheet_items).children
            .map { it as TextView }.toList()

        // The first row is the title and the rest are actions, so index 2 below is the end row.
        assertEquals(listOf("Time-out", "Add more time", "End time-out"), rows.map { it.text.toString() })
        // The source event carries the screen passed as sourceScreen.
        assertTrue(events.any { it.first == "Timeout - Source" && it.second["screen"] == "PersonDetails" })

        rows[2].performClick()
        ShadowLooper.idleMainLooper()

        // Ending writes RESULT_END to the opener and pops the sheet, so the opener is the current
        // entry again.
        assertEquals(TimeoutActionSheetDestinationMapper.RESULT_END, opener.savedStateHandle.get<String>(TimeoutActionSheetDestinationMapper.RESULT_KEY))
        assertEquals(opener, host.navController.currentBackStackEntry)
        // The click event for a running time-out reports its action as Active.
        assertTrue(events.any { it.first == "Timeout - Click" && it.second["action"] == "Active" })
        controller.pause().stop().destroy()
    }

    @Test
    fun withNoTimeOutRunningItOffersOnlyAStartAndAnUnknownOpenerIsNotReported() {
        val events = mutableListOf<String>()
        AppComponentHolder.appComponent().analyticsManager.addListener(AnalyticsManager.Listener { name, _ -> events += name })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        ShadowLooper.idleMainLooper()
        val opener = host.navController.currentBackStackEntry!!
        // No isCurrent argument is passed, and the sheet then offers only a start row.
        host.navController.navigate(R.id.timeoutActionSheet, bundleOf("sourceScreen" to "Home", "isAllowed" to true))
        ShadowLooper.idleMainLooper()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<TimeoutActionSheet>().single()
        val rows = sheet.requireView().findViewById<LinearLayout>(R.id.timeout_action_sheet_items).children
            .map { it as TextView }.toList()

        assertEquals(listOf("Time-out", "Start time-out"), rows.map { it.text.toString() })
        rows[1].performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(TimeoutActionSheetDestinationMapper.RESULT_START, opener.savedStateHandle.get<String>(TimeoutActionSheetDestinationMapper.RESULT_KEY))
        // Home as the opener sends neither source nor click events.
        assertTrue(events.none { it.startsWith("Timeout - ") })
        controller.pause().stop().destroy()
    }
}
