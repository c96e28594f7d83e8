/*
 * Tests WifiSettingsFragment, reached by tapping the homePass item in MainActivity, while
 * CloudStandIn serves the home. openFromTheDrawer builds the activity, performs the tap, takes the
 * fragment from the nav host and waits for the pager's three pages. One test reads the network
 * name and the home password. The other restarts CloudStandIn on a copy of the home with an added
 * guest zone, then deletes that zone's key through its row's menu and the confirm dialog. It
 * expects the cloud to keep two zones and the row to disappear, and guestRow finds that row across
 * the pager's child fragments.
 */
package com.zenlafen.plume.presentation.settings

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** The Wi-Fi settings, opened from the drawer's home pass item, on the cloud stand-in's dashboard. */
@RunWith(RobolectricTestRunner::class)
class WifiSettingsFragmentTest {

    /**
     * Nullable, so tearDown skips the activity when a test fails before it is built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun signedIn() {
        CloudStandIn.start()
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
     * Idles the main looper and sleeps 10 ms per round until done holds or 5 seconds pass; it
     * never fails by itself.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun openFromTheDrawer(): WifiSettingsFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        activity.findViewById<View>(R.id.homePass).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = navHost.childFragmentManager.primaryNavigationFragment as WifiSettingsFragment
        // The pager's adapter fills only after the cloud answers, and three pages must exist
        // before any test reads them.
        await { screen.viewPager.adapter?.count == 3 }
        return screen
    }

    @Test
    fun showsTheNetworkNameAndTheHomePassword() {
        val screen = openFromTheDrawer()

        assertEquals("ExampleHome", screen.ssidTextView.text.toString())
        // The home page is taken to be the first child fragment whose view holds a passwordKey.
        val homePage = screen.childFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.passwordKey) != null }
        assertEquals("not-a-real-key", homePage.requireView().findViewById<TextView>(R.id.passwordKey).text.toString())
    }

    @Test
    fun deletingAGuestZoneDeletesItInTheCloud() {
        // The home is edited in memory and written to a temp file, and CloudStandIn is started on
        // that file. The token is then renewed against it, while the user and location ids from
        // signedIn stay.
        val home = CloudStandIn.home()
        home.getAsJsonObject("wifiNetwork").getAsJsonArray("accessZones").add(
            JsonParser.parseString(
                """{"id": 3, "type": "guests", "description": "Visitors",
                   "keys": [{"id": 7, "encryptionKey": "guest-key", "enable": true, "format": "encryptionKey", "accessZone": "guests"}]}"""
            )
        )
        CloudStandIn.start(File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) })
        AppComponentHolder.appComponent().accountSession.token = CloudStandIn.signIn()
        val screen = openFromTheDrawer()
        // Page 1 holds the guest zone; guestRow stays null until that page's rows exist.
        screen.viewPager.currentItem = 1
        await { guestRow(screen) != null }

        guestRow(screen)!!.findViewById<View>(R.id.passwordOptions).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the delete item, and after the idle the
        // confirm dialog is found under DELETE_PASSWORD_TAG.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.childFragmentManager.findFragmentByTag(WifiSettingsFragment.DELETE_PASSWORD_TAG) as DialogFragment
        dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()

        // Two is the zone count once the added guest zone is gone, and its row must also have left
        // the list.
        await { CloudStandIn.home().getAsJsonObject("wifiNetwork").getAsJsonArray("accessZones").size() == 2 && guestRow(screen) == null }
        assertEquals(2, CloudStandIn.home().getAsJsonObject("wifiNetwork").getAsJsonArray("accessZones").size())
        assertTrue(guestRow(screen) == null)
    }

    /** The row of the guest key on the guests page, while it shows. */
    private fun guestRow(screen: WifiSettingsFragment): View? =
        screen.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<LinearLayout>(R.id.accessZonesList) }
            .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .firstOrNull { (it.findViewById<TextView>(R.id.passwordKey))?.text == "guest-key" }
}
