/*
 * Signs in through SignedInApp, opens the topology screen from the home network view, and triggers
 * the toolbar's settings item to reach the topology action sheet. The sheet's rows are read from
 * its action_sheet_root_view LinearLayout and checked by label. The first row's click is then
 * followed to the destination where pods are added. Each step that waits on navigation or layout
 * polls with SignedInApp's waitUntil, and stop tears the app down after the test.
 */
package com.galdenix.topology.ui.topologyactions

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.main.SignedInApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The topology's overflow menu opens the topology actions; adding a pod goes where the app adds pods. */
@RunWith(RobolectricTestRunner::class)
class TopologyActionSheetTest {

    /**
     * Assigned inside the test, so stop would throw if the test failed before assigning it.
     */
    private lateinit var signedIn: SignedInApp
    private val activity get() = signedIn.activity

    @After
    fun stop() = signedIn.stop()

    /**
     * Every child of the root view counts as a row, in view order.
     */
    private fun rows(sheet: TopologyActionSheet): List<View> {
        val root = sheet.requireView().findViewById<LinearLayout>(R.id.action_sheet_root_view)
        return (0 until root.childCount).map { root.getChildAt(it) }
    }

    private fun label(row: View) = row.findViewById<TextView>(R.id.action_sheet_item_label).text.toString()

    @Test
    fun theOverflowMenuOffersAddingAndBuyingPodsAndAddingOpensTheAddPodsFlow() {
        signedIn = SignedInApp()
        val app = RuntimeEnvironment.getApplication()
        val navController: NavController = signedIn.navController
        waitUntil { activity.findViewById<View>(R.id.homeNetworkView)?.isShown == true }
        activity.findViewById<View>(R.id.homeNetworkView).performClick()
        // The toolbar is awaited as well as the destination, since the menu below is reached
        // through it.
        waitUntil { navController.currentDestination?.id == R.id.topologyFragment && activity.findViewById<Toolbar>(R.id.toolbar) != null }
        // The partner sells pods at its own page.
        app.getSharedPreferences("partner_prefs", Context.MODE_PRIVATE).edit()
            .putString("partnerBuyUrl", "https://shop.test/pods").commit()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val topology = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // performIdentifierAction runs the settings item's handler as a tap would.
        topology.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.topology_menu_settings, 0)
        waitUntil { navController.currentDestination?.id == R.id.topologyActionSheet }
        assertEquals(R.id.topologyActionSheet, navController.currentDestination?.id)
        // The sheet's view is created after the destination changes, so rows are read only once a
        // sheet has a view. The single() call below fails if more than one sheet is present.
        waitUntil { host.childFragmentManager.fragments.filterIsInstance<TopologyActionSheet>().any { it.view != null } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<TopologyActionSheet>().single()
        // Two rows are expected, and the buy row appears with the partner buy link stored above.
        waitUntil { rows(sheet).size == 2 }

        // Locating pods is not asked for by the menu's arguments.
        assertEquals(listOf("Add a pod", "Buy a pod"), rows(sheet).map(::label))
        rows(sheet)[0].performClick()
        // Adding a pod leads to beldaVexFragment.
        waitUntil { navController.currentDestination?.id == R.id.beldaVexFragment }
        assertEquals(R.id.beldaVexFragment, navController.currentDestination?.id)
    }
}
