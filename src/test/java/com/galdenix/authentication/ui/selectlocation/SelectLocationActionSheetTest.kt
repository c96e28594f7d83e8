package com.galdenix.authentication.ui.selectlocation

import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The select-location sheet, a dialog destination of the main graph: it lists the account's locations and a tap makes one current. */
@RunWith(RobolectricTestRunner::class)
class SelectLocationActionSheetTest {

    /**
     * Nullable so teardown skips the activity calls in a test that never built one.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
    }

    @After
    fun stopCloud() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls for up to ten seconds, idling the main looper and sleeping 20 ms each round so work on
     * other threads can post back. It returns quietly on timeout and leaves the failure to the
     * assertions after it.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun choosingALocationMakesItCurrentAndGoesHome() {
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = "5f1c0a9e2b7d4e0012345678"
        session.token = CloudStandIn.signIn()
        // No location is current, so the assertion after the tap proves that the tap set one.
        session.locationId = null
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.selectLocationActionSheet)
        // Idling lets the navigation commit the dialog fragment before it is looked up; single()
        // fails on none or on several.
        ShadowLooper.idleMainLooper()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<SelectLocationActionSheet>().single()
        // Looked up anew on every call, since the list is read both before and after it fills.
        fun list() = sheet.requireView().findViewById<RecyclerView>(R.id.entitled_location_list)

        idleUntil { list().childCount > 0 }
        assertTrue(sheet.requireView().findViewById<LinearLayout>(R.id.action_sheet_root_view).isShown)
        // The fixture holds one location, so there is exactly one row.
        assertEquals(1, list().childCount)
        assertTrue(CloudStandIn.received().contains("GET Customers/5f1c0a9e2b7d4e0012345678/locations"))

        list().getChildAt(0).performClick()
        idleUntil { host.navController.currentDestination?.id == R.id.homeScreenFragment }

        // The fixture location's id, now the current one.
        assertEquals("5f1c0aa12b7d4e0012345679", session.locationId)
        assertEquals(R.id.homeScreenFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun locationsOfTheOtherProfileTypeOfferTheOtherAppAndCancelDropsTheSession() {
        val home = com.google.gson.JsonParser.parseString(File("stubs/cloud/home.json").readText()).asJsonObject
        home.getAsJsonObject("location").addProperty("profileType", "SMALLBUSINESS")
        val file = File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }
        CloudStandIn.start(file)
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = "5f1c0a9e2b7d4e0012345678"
        session.token = CloudStandIn.signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.selectLocationActionSheet)
        ShadowLooper.idleMainLooper()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<SelectLocationActionSheet>().single()

        // Null while the latest dialog is not an AppCompat alert dialog.
        fun dialog() = ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog
        idleUntil { dialog()?.isShowing == true }
        assertEquals(
            sheet.getString(R.string.sign_in_opposite_profile_dialog_title),
            dialog()!!.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()
        )
        // The sheet's own view stays hidden while the dialog is up.
        assertTrue(!sheet.requireView().findViewById<LinearLayout>(R.id.action_sheet_root_view).isShown)

        dialog()!!.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancelling clears the session's user, and the sheet then leaves the back stack.
        idleUntil { session.userId == null }

        idleUntil { host.navController.currentDestination?.id != R.id.selectLocationActionSheet }
        assertNull(session.userId)
        assertTrue(host.navController.currentDestination?.id != R.id.selectLocationActionSheet)
    }
}
