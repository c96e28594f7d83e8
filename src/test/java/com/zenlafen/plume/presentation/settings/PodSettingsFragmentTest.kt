/*
 * Tests PodSettingsFragment by opening MainActivity, navigating its NavHostFragment to
 * podSettingsFragment with basicMode false, and reading the rendered views. signIn starts
 * CloudStandIn on the default home and copies the customer id, a token and the location id into
 * the account session. tearDown destroys the activity before it stops CloudStandIn. Each test
 * waits with await until the cloud data reaches the views. The tests then check the pod names, the
 * network name and password, deleting a pod through its popup menu, and navigation to the password
 * editor for the internet-only zone.
 */
package com.zenlafen.plume.presentation.settings

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** The pod settings, the main graph's destination podSettingsFragment, against the cloud stand-in's home. */
@RunWith(RobolectricTestRunner::class)
class PodSettingsFragmentTest {

    /**
     * Nullable, so tearDown skips the activity when a test fails before open builds it.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun signIn() {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val home = CloudStandIn.home()
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Idles the paused main looper and sleeps 10 ms per round until done holds or 5 seconds pass.
     * On timeout it returns quietly, so the next assertion carries the failure.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * setup() takes MainActivity through create, start and resume. The idle after navigate commits
     * the fragment transaction, and after it the primary navigation fragment is the pod settings
     * screen.
     */
    private fun open(): PodSettingsFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.podSettingsFragment, PodSettingsFragmentArgs(basicMode = false).toBundle())
        shadowOf(Looper.getMainLooper()).idle()
        return navHost.childFragmentManager.primaryNavigationFragment as PodSettingsFragment
    }

    private fun PodSettingsFragment.pods() = requireView().findViewById<RecyclerView>(R.id.pod_settings_devices_list)

    /**
     * A RecyclerView has no child rows until it is measured and laid out. measure(0, 0) passes an
     * UNSPECIFIED spec, and the 1000 by 2000 layout gives room for both rows, whose names are then
     * read in child order.
     */
    private fun PodSettingsFragment.podNames(): List<String> {
        pods().measure(0, 0)
        pods().layout(0, 0, 1000, 2000)
        return (0 until pods().childCount).map {
            pods().getChildAt(it).findViewById<TextView>(R.id.pod_settings_node_name).text.toString()
        }
    }

    @Test
    fun itListsThePodsReversedAndShowsTheHomeNetworkAndItsPassword() {
        val screen = open()
        // The names arrive only after the cloud answers; two items means both of the home's pods
        // are bound.
        await { screen.pods().adapter?.itemCount == 2 }
        assertEquals(listOf("Pod 2", "Living room"), screen.podNames())

        val password = screen.requireView().findViewById<TextView>(R.id.basic_wifi_password_home_password_value)
        await { password.text.isNotEmpty() }
        assertEquals("not-a-real-key", password.text.toString())
        assertEquals("ExampleHome", screen.requireView().findViewById<TextView>(R.id.wifi_edit_ssid_password_label).text.toString())
    }

    @Test
    fun deletingAPodFromItsMenuDeletesItInTheCloudAndReloadsTheList() {
        val screen = open()
        await { screen.pods().adapter?.itemCount == 2 }
        // The names are dropped: the call only lays the list out, so getChildAt(0) below finds the
        // first row.
        screen.podNames()

        screen.pods().getChildAt(0).findViewById<android.view.View>(R.id.pod_settings_node_menu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Instead of tapping the popup, the test calls its click listener directly with the
        // delete_pod item.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete_pod))
        // Both must hold: the cloud has lost the node and the list has reloaded. The first row,
        // "Pod 2", is the one deleted, which leaves "Living room".
        await { CloudStandIn.home().getAsJsonArray("nodes").size() == 1 && screen.pods().adapter?.itemCount == 1 }

        assertEquals(1, CloudStandIn.home().getAsJsonArray("nodes").size())
        assertEquals(listOf("Living room"), screen.podNames())
    }

    @Test
    fun withoutAnInternetOnlyPasswordItsAddOpensThePasswordEditorForThatZone() {
        val screen = open()
        val add = screen.requireView().findViewById<TextView>(R.id.basic_wifi_password_new_internet_only_password_label)
        // Waiting for the home password means the zones have loaded, so the add group's visibility
        // reflects them.
        await { screen.requireView().findViewById<TextView>(R.id.basic_wifi_password_home_password_value).text.isNotEmpty() }
        assertEquals(android.view.View.VISIBLE, screen.requireView().findViewById<android.view.View>(R.id.basic_wifi_password_new_internet_only_password_group).visibility)

        add.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(screen)
        assertEquals(R.id.wifiPasswordFragment, navController.currentDestination?.id)
        // The editor's arguments are decoded as ConnectionArgs, and their access zone must be of
        // type INTERNET_ONLY.
        val zone = presentation.ConnectionArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).accessZone
        assertEquals(com.zenlafen.plume.domain.entity.device.AccessZoneUiModel.Type.INTERNET_ONLY, zone?.type)
    }
}
