/*
 * Signs in through SignedInApp on a home, either the shipped one or an edited copy, and navigates
 * to the contact-support sheet. openSheet waits until the sheet is among the host's child
 * fragments with a view, and labels reads one text per row of the sheet's root layout. The first
 * test listens for the sheet's fragment result, waits for all seven channel rows and clicks the
 * email row. It then checks the result bundle and that navigation is back on the home screen. The
 * second test marks every node disconnected and expects the sheet to list no rows once its view
 * state reports offline.
 */
package com.galdenix.residential.ui.home.widgets

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.main.SignedInApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The residential home's contact-support sheet, opened by its destination on the app's graph. */
@RunWith(RobolectricTestRunner::class)
class ContactSupportActionSheetTest {

    private lateinit var app: SignedInApp
    private val activity get() = app.activity

    @After
    fun stop() = app.stop()

    /** Signs in on [home] and opens the sheet. */
    private fun openSheet(home: JsonObject = SignedInApp.shippedHome()): Triple<NavController, NavHostFragment, ContactSupportActionSheet> {
        app = SignedInApp(home)
        val navController = app.navController

        navController.navigate(R.id.contactSupportActionSheet)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The sheet is found among the host's child fragments rather than as its primary fragment.
        // The wait requires both the instance and its view, and single() then fails if two sheets
        // exist.
        waitUntil { host.childFragmentManager.fragments.any { it is ContactSupportActionSheet && it.view != null } }
        return Triple(navController, host, host.childFragmentManager.fragments.filterIsInstance<ContactSupportActionSheet>().single())
    }

    private fun labels(sheet: ContactSupportActionSheet): List<String> {
        val root = sheet.requireView().findViewById<LinearLayout>(R.id.action_sheet_root_view)
        // One label per child of the root layout, in display order.
        return (0 until root.childCount).map { root.getChildAt(it).findViewById<TextView>(R.id.action_sheet_item_label).text.toString() }
    }

    @Test
    fun offersTheConfiguredChannelsAndHandsTheChosenOneBack() {
        val (navController, host, sheet) = openSheet()
        var result: Bundle? = null
        // Registered with the activity as lifecycle owner under the "contactSupportDialog" key, so
        // the bundle arrives once the sheet sets its result.
        host.childFragmentManager.setFragmentResultListener("contactSupportDialog", activity) { _, bundle -> result = bundle }
        // Rows are added only after the channels load, so the test waits for all seven.
        waitUntil { labels(sheet).size == 7 }

        // Every channel that the remote configuration (stubs/cloud/remoteconfig.properties) holds.
        assertEquals(
            listOf("Contact support", "Support questions", "Email us", "Call us", "Chat with us", "Wi-Fi checkup", "Community forum"),
            labels(sheet)
        )

        val root = sheet.requireView().findViewById<LinearLayout>(R.id.action_sheet_root_view)
        // Index 2 is "Email us", given the order asserted above.
        root.getChildAt(2).performClick()
        // Choosing a row dismisses the sheet asynchronously, so the test waits until the
        // destination changes.
        waitUntil { navController.currentDestination?.id != R.id.contactSupportActionSheet }

        // The bundle carries the email address under the email-us action key.
        assertEquals("support@example.test", result?.getString("contactSupportDialogActionEmailUs"))
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
    }

    @Test
    fun aHomeWhosePodsAreAllOfflineShowsNothing() {
        val home = SignedInApp.shippedHome()
        // Every node is marked disconnected, so no pod in the home is online.
        home.getAsJsonArray("nodes").forEach { it.asJsonObject.addProperty("connectionState", "disconnected") }
        val (_, _, sheet) = openSheet(home)
        // The wait also requires the contacts to be loaded, so an empty list cannot come merely
        // from data that has not arrived yet.
        waitUntil { sheet.viewModel.currentViewState().let { it.isOffline && it.contacts.isCallUsEnabled } }
        // One more drain lets the view render the state the wait observed.
        ShadowLooper.idleMainLooper()

        assertTrue(sheet.viewModel.currentViewState().isOffline)
        assertEquals(emptyList<String>(), labels(sheet))
    }
}
