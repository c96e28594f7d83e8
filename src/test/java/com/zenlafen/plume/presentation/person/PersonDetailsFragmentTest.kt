package com.zenlafen.plume.presentation.person

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.residential.ui.apptime.AppTimeNoDataView
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** A person's profile on MainActivity's graph, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class PersonDetailsFragmentTest {

    /**
     * Null until openAda runs, so tearDown's null-checked calls skip the lifecycle for a test that
     * never built the activity.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * A getter, so each use reads AppComponentHolder's current component rather than one captured
     * when the test instance was built.
     */
    private val component get() = AppComponentHolder.appComponent()

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        // The session must hold these ids before assign runs, because put builds its URL from
        // userId and locationId.
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        // The test's own input: Ada has her phone and the laptop.
        assign(PHONE, LAPTOP)
    }

    /**
     * Sends the MACs as a JSON array, e.g. assign(PHONE, LAPTOP) writes
     * {"assignedDevices":["a4:83:e7:11:22:33","f0:18:98:44:55:66"]}. A later call with other MACs
     * is expected to leave the person holding exactly those, as the swipe test relies on.
     */
    private fun assign(vararg macs: String) =
        put("persons/p-0001", macs.joinToString(",", """{"assignedDevices":[""", "]}") { "\"$it\"" })

    private fun put(path: String, json: String) {
        // Paths are relative to the signed-in customer's location, so put only works after the
        // session ids are set.
        val url = CloudStandIn.url() + "Customers/${component.accountSession.userId}/locations/${component.accountSession.locationId}/$path"
        val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "PUT"
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        connection.outputStream.use { out -> out.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls for up to five seconds, draining the main looper each round so results posted from
     * background threads get delivered. On timeout it returns without failing and leaves the
     * assertions that follow to report the problem.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun openAda(): Pair<NavHostFragment, PersonDetailsFragment> {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // nav host fragment exists for the lookup below.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Navigates directly instead of through the UI; the "id" argument selects the person whose
        // devices signIn assigned.
        navHost.navController.navigate(R.id.personDetailsFragment, bundleOf("id" to "p-0001"))
        shadowOf(Looper.getMainLooper()).idle()
        // The primary navigation fragment is the graph's current destination, here the details
        // screen just navigated to.
        return navHost to navHost.childFragmentManager.primaryNavigationFragment as PersonDetailsFragment
    }

    @Test
    fun showsAdaWithHerDevicesAndHerPrimaryDevice() {
        val (_, screen) = openAda()
        val view = screen.requireView()
        val list = view.findViewById<RecyclerView>(R.id.assignedDeviceList)
        val primary = view.findViewById<TextView>(R.id.primaryDeviceTextView)
        // Waits for both the two-row list and the primary device text, since each may fill at a
        // different time.
        await { list.adapter?.itemCount == 2 && primary.text.isNotEmpty() }

        assertEquals("Ada", view.findViewById<EditText>(R.id.personName).text.toString())
        assertEquals(2, list.adapter?.itemCount)
        assertEquals("Ada's phone", primary.text.toString())
    }

    @Test
    fun removingAdaFromTheMenuDeletesHerAndGoesBack() {
        val (navHost, screen) = openAda()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.assignedDeviceList)
        await { list.adapter?.itemCount == 2 }

        // Triggers the toolbar's dots item directly, which shows the bottom sheet found next by
        // its tag.
        screen.requireView().findViewById<Toolbar>(R.id.toolbar_person_details).menu.performIdentifierAction(R.id.menu_dots, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.childFragmentManager.findFragmentByTag("PersonDetailsBottomSheetTag") as PersonDetailsBottomSheet
        Thread.sleep(200) // the sheet's removal chain subscribes on a background thread
        (sheet.requireView() as ViewGroup).getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.childFragmentManager.findFragmentByTag("RemovePersonDialogTag") as BlurredDialogFragment
        dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()
        // Leaving the details destination is the sign that the deletion finished and the screen
        // went back.
        await { navHost.navController.currentDestination?.id != R.id.personDetailsFragment }

        assertEquals(0, CloudStandIn.home().getAsJsonArray("persons").size())
        // The laptop assigned in signIn must also have lost its personId, not just the person's
        // record.
        assertNull(CloudStandIn.home().getAsJsonArray("devices").map { it.asJsonObject }.first { it.get("mac").asString == LAPTOP }.get("personId"))
        assertNotEquals(R.id.personDetailsFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun onlyAnOfflineDeviceIsUnassignedWhenSwipedAway() {
        // Replaces the setup's assignment so the person holds the phone and the NAS instead of the
        // laptop.
        assign(PHONE, NAS)
        val (_, screen) = openAda()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.assignedDeviceList)
        await { list.adapter?.itemCount == 2 }
        // ItemTouchHelper attaches itself to the list as an item decoration, so searching the
        // decorations finds the helper bound to this list.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        // The callback is read from the helper's private mCallback field by reflection, so the
        // test can call onSwiped without simulating a drag.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        fun swipeAway(mac: String) {
            // Finds the adapter position by MAC, since the test doesn't fix the row order; only
            // positions 0 and 1 exist with two devices.
            val position = (0 until 2).first { (list.adapter as devicelist.AssignDeviceListAdapter).getDeviceMac(it) == mac }
            swipe.onSwiped(list.findViewHolderForAdapterPosition(position)!!, ItemTouchHelper.LEFT)
        }

        swipeAway(PHONE)
        swipeAway(NAS)
        // Two swipes but one row removed: the phone must keep personId p-0001 while the NAS loses
        // its personId.
        await { list.adapter?.itemCount == 1 }

        val devices = CloudStandIn.home().getAsJsonArray("devices").map { it.asJsonObject }
        assertEquals("p-0001", devices.first { it.get("mac").asString == PHONE }.get("personId").asString)
        assertNull(devices.first { it.get("mac").asString == NAS }.get("personId"))
    }

    @Test
    fun appTimeOnWithNoAppUsedYetShowsOnAndOpensItsSettingsToEdit() {
        // Turns app time on and then stores overall stats with zero minutes and no apps or
        // categories for both the daily and weekly periods. This is the case the no-data view is
        // expected to show as ENABLED.
        put("persons/p-0001", """{"appTime":true}""")
        val noUse = """{"totalOnlineMinutes":0,"apps":[],"categories":[]}"""
        put("persons/p-0001/appTime/overallStats", """{"daily":$noUse,"weekly":$noUse}""")
        val (navHost, screen) = openAda()
        val appTime = screen.requireView().findViewById<AppTimeNoDataView>(R.id.app_time_no_data_view)
        // Also waits for the name, so the person's data has loaded and not just the app-time view.
        await { appTime.visibility == View.VISIBLE && screen.requireView().findViewById<EditText>(R.id.personName).text.isNotEmpty() }

        assertEquals(AppTimeNoDataView.State.ENABLED, appTime.state)
        // The view's action navigates to the app-time settings, passing isEnabled true because app
        // time is on.
        appTime.findViewById<View>(R.id.app_time_no_data_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.personAppTimeSettingsFragment, navHost.navController.currentDestination?.id)
        assertEquals(true, navHost.navController.currentBackStackEntry?.arguments?.getBoolean("isEnabled"))
    }

    private companion object {
        const val PHONE = "a4:83:e7:11:22:33"
        const val LAPTOP = "f0:18:98:44:55:66"
        const val NAS = "00:11:32:77:88:99"
    }
}
