/*
 * Drives the Wi-Fi password screen inside a Robolectric-built MainActivity against CloudStandIn,
 * then checks what the cloud's home JSON holds after each flow. Each test runs with the session
 * that signedIn prepares. It reaches the screen through the settings or by navigating straight to
 * it, types through type and presses the toolbar's done action through done. Where a confirm
 * dialog appears, it accepts it, then polls with await until zones and keysOf, which read the
 * cloud directly, show the change. Tests that need extra guest zones first call withAGuestZone,
 * which restarts the cloud with an edited home and takes a new token.
 */
package com.zenlafen.plume.presentation.settings.password

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.settings.WifiSettingsFragment
import com.zenlafen.plume.presentation.widget.PasswordStrengthEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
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

/** The Wi-Fi password screen, opened from the Wi-Fi settings' ways, saving to the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class WifiPasswordFragmentTest {

    /**
     * Holds the activity a test built, so tearDown can close it; it stays null if a test never
     * builds one, and tearDown's safe calls then do nothing.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun signedIn() {
        // Started first so that the home it serves can supply the ids the session is given below.
        CloudStandIn.start()
        val home = CloudStandIn.home()
        // The user and location ids are copied from the served home's customer and location
        // objects, and the token comes from signing in, so the app's requests name the same home
        // that the assertions read back.
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
    }

    @After
    fun tearDown() {
        // The activity is closed before the cloud stops; with no controller stored, the safe calls
        // skip the lifecycle steps.
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls done for up to 5 seconds, draining the main looper's queued work and then sleeping 10
     * ms each round, so that replies posted from other threads get to run. On timeout it returns
     * quietly and leaves the next assertion to fail.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Gives the fragment the nav host shows now, taken as its child manager's primary navigation
     * fragment, or null while no destination is shown.
     */
    private fun current(): Fragment? {
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHost.childFragmentManager.primaryNavigationFragment
    }

    /**
     * Builds the activity, taps homePass and idles so the navigation completes, then waits until
     * the settings pager reports three pages, so that later page switches and row lookups have
     * pages to find.
     */
    private fun openWifiSettings(): WifiSettingsFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller!!.get().findViewById<View>(R.id.homePass).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = current() as WifiSettingsFragment
        await { screen.viewPager.adapter?.count == 3 }
        return screen
    }

    /**
     * Reads the access zones straight from the cloud's current home, not through the app, so
     * assertions see only what was saved; the tests treat index 0 as the home zone and later
     * indexes as guest zones.
     */
    private fun zones(): List<JsonObject> =
        CloudStandIn.home().getAsJsonObject("wifiNetwork").getAsJsonArray("accessZones").map { it.asJsonObject }

    /**
     * The encryptionKey string of each entry in the zone's keys array, kept in array order, so
     * assertions also check where a new key was placed.
     */
    private fun keysOf(zone: JsonObject): List<String> = zone.getAsJsonArray("keys").map { it.asJsonObject.get("encryptionKey").asString }

    /**
     * A PasswordStrengthEditText wraps its own input, so the text goes to its passwordEditText;
     * any other view is cast to ValidateEditText and throws if it is neither. Idling afterwards
     * lets any work posted by the text change run.
     */
    private fun type(screen: Fragment, id: Int, text: String) {
        val field = screen.requireView().findViewById<View>(id)
        val edit = if (field is PasswordStrengthEditText) field.passwordEditText else field as ValidateEditText
        edit.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fires the toolbar's done item the way a tap would, through performIdentifierAction, then
     * idles so the screen's handling of it runs.
     */
    private fun done(screen: Fragment) {
        screen.requireView().findViewById<Toolbar>(R.id.wifiToolbar).menu.performIdentifierAction(R.id.menu_done, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addingAHomePasswordSavesItAndGoesBackToTheSettings() {
        val settings = openWifiSettings()
        // The FAB on the first page opens a screen for a new key of the home zone.
        settings.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = current() as WifiPasswordFragment
        // The fragment's view exists only after its transaction has run, so lookups wait for it.
        await { screen.view != null }

        type(screen, R.id.accessZoneWifiPasswordEdit, "second-home-key")
        done(screen)

        // Waits for both the saved second key and the return to the settings; the new key is
        // expected after the existing one, not in its place.
        await { keysOf(zones()[0]).size == 2 && current() is WifiSettingsFragment }
        assertEquals(listOf("not-a-real-key", "second-home-key"), keysOf(zones()[0]))
        assertTrue(current() is WifiSettingsFragment)
    }

    @Test
    fun editingAKeyAsksFirstThenChangesItInTheCloud() {
        val settings = openWifiSettings()
        // The home row exists only once the settings page has shown its key list.
        await { homeRow(settings) != null }
        // The options button opens a popup; its listener is invoked directly with the edit item,
        // as a tap on that entry would.
        homeRow(settings)!!.findViewById<View>(R.id.passwordOptions).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.edit))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = current() as WifiPasswordFragment
        await { screen.view != null }
        // An edit starts with the zone's current key filled in.
        assertEquals("not-a-real-key", screen.passwordText)

        type(screen, R.id.accessZoneWifiPasswordEdit, "changed-home-key")
        done(screen)
        // Done on an edit opens a confirm dialog first; the next line checks that the cloud still
        // holds the old key until its positive button is pressed.
        val dialog = screen.childFragmentManager.findFragmentByTag("EDIT_PASSWORD_TAG") as DialogFragment
        assertEquals(listOf("not-a-real-key"), keysOf(zones()[0]))
        dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()

        // After confirming, the zone holds only the changed key: the edit replaces the key instead
        // of adding one.
        await { keysOf(zones()[0]) == listOf("changed-home-key") }
        assertEquals(listOf("changed-home-key"), keysOf(zones()[0]))
    }

    @Test
    fun aNewGuestZoneGetsItsNameKeyEndAndDevices() {
        val settings = openWifiSettings()
        // Page 1 is the guest page, where the FAB opens a screen for a new guest zone.
        settings.viewPager.currentItem = 1
        settings.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = current() as WifiPasswordFragment
        // Three devices in the adapter mean that the screen's device list has loaded.
        await { screen.accessibleDevicesAdapter.itemCount == 3 }

        type(screen, R.id.accessZoneNameEditText, "Visitors")
        type(screen, R.id.accessZoneWifiPasswordEdit, "visitors-key")
        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.devicesRecyclerView)
        // A RecyclerView binds no rows until it is measured and laid out, so without these two
        // calls findViewHolderForAdapterPosition would give null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Tapping the first row picks one device, which the assertion later expects to find as the
        // single accessible device.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The enum's ordinal is used as the spinner position, so the spinner's entries must follow
        // AutoExpiration's order.
        screen.requireView().findViewById<android.widget.Spinner>(R.id.autoDisableSpinner)
            .setSelection(WifiPasswordFragment.AutoExpiration.ONE_HOUR.ordinal)
        shadowOf(Looper.getMainLooper()).idle()
        done(screen)

        // The new zone is appended after the home zone and the guest zone already served, as the
        // third entry.
        await { zones().size == 3 && current() is WifiSettingsFragment }
        val guest = zones()[2]
        assertEquals("guests", guest.get("type").asString)
        assertEquals("Visitors", guest.get("description").asString)
        assertEquals(listOf("visitors-key"), keysOf(guest))
        assertEquals(1, (guest.get("accessibleDevices") as JsonArray).size())
        // Choosing an expiry adds expiresAt to the zone's key.
        assertTrue(guest.getAsJsonArray("keys")[0].asJsonObject.has("expiresAt"))
    }

    /** The home with the guest zones "Visitors" (id 3, its key "guest-key") and "Family" (id 4, no key). */
    private fun withAGuestZone() {
        // The served home is edited in memory, then written to a temp file that the cloud is
        // restarted with, so the zones' ids and keys are exactly those given here.
        val home = CloudStandIn.home()
        home.getAsJsonObject("wifiNetwork").getAsJsonArray("accessZones").add(
            JsonParser.parseString(
                """{"id": 3, "type": "guests", "description": "Visitors", "accessibleDevices": [],
                   "keys": [{"id": 7, "encryptionKey": "guest-key", "enable": true, "format": "encryptionKey", "accessZone": "guests"}]}"""
            )
        )
        home.getAsJsonObject("wifiNetwork").getAsJsonArray("accessZones").add(
            JsonParser.parseString("""{"id": 4, "type": "guests", "description": "Family", "accessibleDevices": [], "keys": []}""")
        )
        CloudStandIn.start(File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) })
        // A new token from the restarted cloud is put on the session; the user and location ids
        // set by signedIn are kept.
        AppComponentHolder.appComponent().accountSession.token = CloudStandIn.signIn()
    }

    @Test
    fun aKeyInUseElsewhereIsReplacedOnlyOnceTheUserAgrees() {
        // After this call, zone index 2 is "Visitors", holding "guest-key".
        withAGuestZone()
        val settings = openWifiSettings()
        settings.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = current() as WifiPasswordFragment
        // The screen reads the zones once more when it shows (the settings read them once before): the key is known to be
        // in use only once that answer is kept.
        await { zonesRead(screen).flatMap { it.keys.orEmpty() }.any { it.encryptionKey == "guest-key" } }

        // The new home key is the key that the guest zone already uses.
        type(screen, R.id.accessZoneWifiPasswordEdit, "guest-key")
        done(screen)
        // A key found in another zone brings up an overwrite dialog, and until it is accepted the
        // guest zone keeps its key, as the next line checks.
        val dialog = screen.childFragmentManager.findFragmentByTag("overwritePasswordDialogTag") as DialogFragment
        assertEquals(listOf("guest-key"), keysOf(zones()[2]))
        dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()

        // Once accepted, the key moves: it is removed from the guest zone and appended to the home
        // zone's keys.
        await { keysOf(zones()[0]).size == 2 }
        assertEquals(emptyList<String>(), keysOf(zones()[2]))
        assertEquals(listOf("not-a-real-key", "guest-key"), keysOf(zones()[0]))
    }

    @Test
    fun aGuestZoneIsRenamedButNotToANameInUse() {
        withAGuestZone()
        val settings = openWifiSettings()
        // Page 1 lists the guest zones; zoneName takes the first zone name shown there, which is
        // "Visitors".
        settings.viewPager.currentItem = 1
        await { zoneName(settings) != null }
        zoneName(settings)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = current() as WifiPasswordFragment
        await { screen.accessibleDevicesAdapter.itemCount == 3 }
        assertEquals("Visitors", screen.accessZoneName)

        // The name is known to be in use only once the screen's own read of the zones has answered.
        await { zonesRead(screen).any { it.description == "Family" } }
        // The lower-case "family" differs from "Family" only in case, yet the test expects it to
        // be refused like the same name.
        type(screen, R.id.accessZoneNameEditText, "family")
        done(screen)
        // A refusal changes no state that could be awaited, so a fixed wait and an idle give any
        // request time to arrive before checking that no PATCH reached the cloud.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(CloudStandIn.received().none { it.startsWith("PATCH") })

        // The screen stays open after the refusal, so the same field takes the next name.
        type(screen, R.id.accessZoneNameEditText, "Friends")
        done(screen)
        // Zone index 2 is "Visitors", renamed in place.
        await { zones()[2].get("description").asString == "Friends" }
        assertEquals("Friends", zones()[2].get("description").asString)
    }

    @Test
    fun thePodsListsNetworkWayChangesTheKeyAndKeepsTheName() {
        // The screen is reached by navigating straight to the guest-password action, which is
        // given the network's name and current key.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(wifipassword.WifiPasswordDirections.actionEditGuestPassword("ExampleHome", "not-a-real-key"))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = current() as WifiPasswordFragment

        type(screen, R.id.accessZoneWifiPasswordEdit, "new-network-key")
        done(screen)
        val dialog = screen.childFragmentManager.findFragmentByTag("EDIT_PASSWORD_TAG") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()

        // Re-reads the cloud's network on each call, so the polling below sees new state.
        val network = { CloudStandIn.home().getAsJsonObject("wifiNetwork") }
        await { network().get("encryptionKey").asString == "new-network-key" }
        assertEquals("new-network-key", network().get("encryptionKey").asString)
        // Only the key changes; the network's name is sent back unchanged.
        assertEquals("ExampleHome", network().get("ssid").asString)
    }

    /** From the app's start: the home's passwords tap, then a new home key and an edit of the home key name the home zone. */
    @Test
    fun theHomeZonesTitlesNameTheHome() {
        // The cloud that signedIn started is stopped before SignedInApp is built.
        CloudStandIn.stop()
        val app = SignedInApp()
        // Stored so that tearDown closes this activity too.
        controller = app.controller
        // Looks up the fragment only when called, so each call reads the title of the screen
        // showing at that moment.
        val title = { (current() as WifiPasswordFragment).requireView().findViewById<TextView>(R.id.toolbarTitle).text.toString() }
        app.activity.findViewById<View>(R.id.homePass).performClick()
        SignedInApp.waitUntil { (current() as? WifiSettingsFragment)?.viewPager?.adapter?.count == 3 }
        val settings = current() as WifiSettingsFragment

        settings.fab.performClick()
        SignedInApp.waitUntil { current() is WifiPasswordFragment && current()!!.view != null }
        assertEquals("New Home password", title())

        // Back leads to the settings, whose home row is then used for the edit path.
        app.activity.onBackPressed()
        // Returns false while the settings are not yet the current fragment, instead of failing
        // the cast.
        SignedInApp.waitUntil { homeRow(current() as? WifiSettingsFragment ?: return@waitUntil false) != null }
        homeRow(current() as WifiSettingsFragment)!!.findViewById<View>(R.id.passwordOptions).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.edit))
        SignedInApp.waitUntil { current() is WifiPasswordFragment && current()!!.view != null }
        assertEquals("Edit Home password", title())
    }

    /** The zones that the screen read from the cloud as it showed (none until that read has answered). */
    @Suppress("UNCHECKED_CAST")
    private fun zonesRead(screen: WifiPasswordFragment): List<AccessZoneUiModel> =
        WifiPasswordPresenter::class.java.getDeclaredField("zones").apply { isAccessible = true }.get(screen.presenter) as List<AccessZoneUiModel>

    /**
     * Searches the settings' child fragments in the fragment manager's order and returns the first
     * accessZoneName view found.
     */
    private fun zoneName(screen: WifiSettingsFragment): View? =
        screen.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<TextView>(R.id.accessZoneName) }.firstOrNull()

    /** The row of the home key on the home page, while it shows. */
    private fun homeRow(screen: WifiSettingsFragment): View? =
        screen.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<LinearLayout>(R.id.accessZonesList) }
            .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .firstOrNull { (it.findViewById<TextView>(R.id.passwordKey))?.text == "not-a-real-key" }
}
