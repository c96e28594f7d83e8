/*
 * Drives the WPA3 screens through the real MainActivity under Robolectric, with CloudStandIn
 * serving a home read from a JSON file. Each test calls openDebugScreen, which starts
 * CloudStandIn, fills the account session from the same home file, builds the activity and
 * navigates to the debug settings screen. The test then clicks one of that screen's buttons and
 * reads the fragment that becomes the nav host's primary navigation fragment. Asynchronous results
 * are awaited with waitUntil, which pumps the main looper. tearDown destroys the activity and
 * stops CloudStandIn so the next test starts fresh.
 */
package com.galdenix.residential.ui.wifinetwork.wpa3password

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.ui.debug.DebugSettingsFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The WPA3 screens that the debug screen opens: the device picker shows its sample rows; the single
 * guest Wi-Fi password enables done once a password is typed and opens its more-info page; the WPA3
 * passwords list the location's passwords, and the one chosen is shown.
 */
@RunWith(RobolectricTestRunner::class)
class Wpa3DebugScreensTest {

    /**
     * Set by openDebugScreen. It stays null if a test fails before the activity is built, which is
     * why tearDown uses safe calls.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // The safe calls skip the lifecycle steps when no activity was built, and CloudStandIn is
        // stopped either way.
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls done every 20 ms and idles the main looper on each pass so posted main-thread work can
     * run. It gives up after 10 seconds without failing, so a timeout shows up as the failure of
     * the assertion that follows.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * Reads the home JSON to take the customer and location ids, so the session names the same
     * account that CloudStandIn serves from that file. The session is filled before setup() builds
     * MainActivity.
     */
    private fun openDebugScreen(homeFile: File = File(CloudStandIn.DEFAULT_HOME)): NavHostFragment {
        val home = JsonParser.parseString(homeFile.readText()).asJsonObject
        CloudStandIn.start(homeFile, 0)
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The cast fails the test at once if nav_host_fragment is not a NavHostFragment.
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // One idle of the main looper lets the navigation's fragment transaction run, so
        // debugScreen() then finds the debug fragment as primary.
        navHost.navController.navigate(R.id.debugSettingsFragment)
        ShadowLooper.idleMainLooper()
        return navHost
    }

    /**
     * The cast throws if another fragment is primary, so this may only be called while the debug
     * screen is showing.
     */
    private fun NavHostFragment.debugScreen() = childFragmentManager.primaryNavigationFragment as DebugSettingsFragment

    @Test
    fun devicePickerShowsItsRows() {
        val navHost = openDebugScreen()
        navHost.debugScreen().wpa3SelectDeviceListButton.performClick()
        // Idling commits the fragment that the button's navigation added, before it is looked up
        // as primary.
        ShadowLooper.idleMainLooper()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as Wpa3SelectDeviceListFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.wpa3_select_devices_list)
        // Measuring and laying out by hand binds the rows, so view holders exist for the position
        // lookup below.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)

        // The adapter holds two sample rows. The one at position 1 is checked by name, owner and
        // checkbox state.
        assertEquals(2, list.adapter!!.itemCount)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Sansung Note 8", second.findViewById<TextView>(R.id.wpa3_select_device_name).text.toString())
        assertEquals("Robin", second.findViewById<TextView>(R.id.wpa3_select_device_owner).text.toString())
        assertTrue(second.findViewById<CheckBox>(R.id.wpa3_select_device_checkbox).isChecked)
    }

    @Test
    fun singleGuestPasswordEnablesDoneAndOpensMoreInfo() {
        val navHost = openDebugScreen()
        navHost.debugScreen().wpa3SelectSingleGuestWifiButton.performClick()
        ShadowLooper.idleMainLooper()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as Wpa3SingleGuestWifiFragment
        val view = screen.requireView()
        val done = view.findViewById<Toolbar>(R.id.wpa3_single_guest_wifi_toolbar).menu
            .findItem(R.id.wpa3_single_guest_wifi_done_menu)
        // Done starts disabled while the password field is empty.
        assertFalse(done.isEnabled)

        val password = view.findViewById<TextInputEditText>(R.id.wpa3_single_guest_wifi_password_inputfield)
        password.setText("guestpass1")
        ShadowLooper.idleMainLooper()
        assertTrue(done.isEnabled)
        // Clearing the text disables done again, so the rule follows the current text rather than
        // latching once a password has been typed.
        password.setText("")
        ShadowLooper.idleMainLooper()
        assertFalse(done.isEnabled)

        // The note's more-info link opens the partner's help page in the app's web page.
        val note = view.findViewById<TextView>(R.id.wpa3_single_guest_wifi_note_label)
        (note.text as Spanned).getSpans(0, note.text.length, ClickableSpan::class.java).single().onClick(note)
        // The web page opens asynchronously, so the test polls the destination. The single() call
        // above fails if the note holds no link or more than one.
        waitUntil { navHost.navController.currentDestination?.id == R.id.webFragment }
        assertEquals(R.id.webFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun passwordsListTheLocationsPasswordsAndShowTheOneChosen() {
        // A home whose limited-access zone has a password of its own.
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        // Adds a keys array to the access zone at index 1 of the default home before the home is
        // written to a file. CloudStandIn then serves two passwords: the home key and this zone's
        // key.
        home.getAsJsonObject("wifiNetwork").getAsJsonArray("accessZones").get(1).asJsonObject.add(
            "keys",
            JsonParser.parseString(
                """[{"id": 5, "encryptionKey": "limited123", "enable": true, "format": "encryptionKey",
                "accessZone": "internetAccessOnly"}]"""
            )
        )
        // deleteOnExit removes the temporary home when the JVM ends, not when this test ends.
        val homeFile = File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }
        val navHost = openDebugScreen(homeFile)
        navHost.debugScreen().wpa3PasswordButton.performClick()
        ShadowLooper.idleMainLooper()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as Wpa3PasswordFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.wpa3_password_list)
        // Reads only the child views currently attached, so the result depends on the most recent
        // layOut call.
        fun rows(): List<String> = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.wpa3_password_item_password).text.toString()
        }
        fun layOut() { list.measure(0, 0); list.layout(0, 0, 1000, 2000) }

        // The passwords arrive from CloudStandIn asynchronously, so each poll lays the list out
        // again before counting rows. The expected order puts the home key before the
        // limited-access key.
        waitUntil { layOut(); rows().size == 2 }
        assertEquals(listOf("not-a-real-key", "limited123"), rows())

        // Choosing the limited-access password keeps its row, marked chosen.
        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        // After the choice, the list narrows to the one chosen row, which is now at index 0.
        waitUntil { layOut(); rows() == listOf("limited123") }
        assertEquals(listOf("limited123"), rows())
        // The radio button of the only remaining row marks it as chosen.
        assertTrue(list.getChildAt(0).findViewById<android.widget.RadioButton>(R.id.wpa3_password_item_selected).isChecked)

        // The bar's secondary action shows the chosen password.
        screen.requireView().findViewById<android.view.View>(R.id.action_app_bar_back).performClick()
        ShadowLooper.idleMainLooper()
        // getLatestAlertDialog returns the most recent AlertDialog Robolectric recorded, so this
        // reads the dialog that the click on action_app_bar_back opened.
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("limited123", org.robolectric.Shadows.shadowOf(dialog).message.toString())
    }
}
