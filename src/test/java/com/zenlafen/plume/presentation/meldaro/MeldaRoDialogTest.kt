package com.zenlafen.plume.presentation.meldaro

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.android.material.tabs.TabLayout
import com.zenlafen.plume.domain.entity.HomeSecurity
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.homescreen.HomeScreenFragment
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.splash.BellSplashScreenFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The Wi-Fi motion dialog shown as the home screen shows it, a child dialog of the screen
 * in the nav host, against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MeldaRoDialogTest {

    private val component = AppComponentHolder.appComponent()

    private fun signIn(home: File = File("stubs/cloud/home.json"), homeSecurity: HomeSecurity? = null) {
        CloudStandIn.start(home, 0)
        val json = CloudStandIn.home()
        component.accountSession.userId = json.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = json.getAsJsonObject("location").get("id").asString
        homeSecurity?.let { component.customerRepository.updateHomeSecurity(it).blockingGet().body()?.close() }
    }

    private var activity: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** The screen goes away with the test, so nothing answers its views after it. */
    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /** Shows the dialog; [watch] gets it once its view is made, before any answer of the cloud is drawn (each on the main looper). */
    private fun showDialog(watch: (MeldaRoDialog) -> Unit = {}): Pair<NavHostFragment, MeldaRoDialog> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { activity = it }.get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The splash hands over after two seconds and takes its child dialogs with it: the dialog
        // goes on the screen that follows it, as it does on the home screen in the app.
        await { navHost.childFragmentManager.primaryNavigationFragment.let { it != null && it !is BellSplashScreenFragment && it.view != null } }
        val screen: Fragment = navHost.childFragmentManager.primaryNavigationFragment!!
        val dialog = MeldaRoDialog()
        dialog.show(screen.childFragmentManager, "wifi_motion_popup")
        screen.childFragmentManager.executePendingTransactions()
        watch(dialog)
        shadowOf(Looper.getMainLooper()).idle()
        return navHost to dialog
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun MeldaRoDialog.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheAlertModeAndTurnsItOffFromTheMenu() {
        signIn(homeSecurity = HomeSecurity().apply { motionEventsEnabled = true; homeAwayActive = true; liveMotionEnabled = true })
        var drawn = 0
        val (_, dialog) = showDialog { it.requireView().findViewById<TextView>(R.id.alert_mode_subtitle).doAfterTextChanged { drawn++ } }
        // The dialog reads the home security as it starts and again once shown, and draws each answer as it comes: both are
        // drawn before the menu is used, or the second read's "on" could be drawn after the change's "off".
        await { drawn == 2 }

        assertEquals(dialog.getString(R.string.on), dialog.text(R.id.alert_mode_subtitle))
        assertEquals(dialog.getString(R.string.wifi_motion_dialog_title), dialog.text(R.id.blurTitle))
        val tabs = dialog.requireView().findViewById<TabLayout>(R.id.meldaro_tablayout)
        assertEquals(3, tabs.tabCount)
        assertTrue((tabs.getChildAt(0) as LinearLayout).getChildAt(2).isEnabled)

        dialog.requireView().findViewById<View>(R.id.alert_mode_overflow).performClick()
        // The dialog keeps its menu (an appcompat PopupMenu, which Robolectric does not track).
        val popup = MeldaRoDialog::class.java.getDeclaredField("popupMenu").apply { isAccessible = true }
            .get(dialog) as androidx.appcompat.widget.PopupMenu
        popup.menu.performIdentifierAction(R.id.home, 0)
        await { dialog.text(R.id.alert_mode_subtitle) == dialog.getString(R.string.off) }

        assertEquals(dialog.getString(R.string.off), dialog.text(R.id.alert_mode_subtitle))
        assertTrue(CloudStandIn.received().any { it.startsWith("PATCH") && it.endsWith("homeSecurity") })
    }

    @Test
    fun motionDetectionOffDisablesTheGraphTabs() {
        signIn(homeSecurity = HomeSecurity().apply { motionEventsEnabled = false })
        val (_, dialog) = showDialog()
        await { dialog.text(R.id.alert_mode_title) == dialog.getString(R.string.motion_detection_disabled) }

        assertEquals(dialog.getString(R.string.motion_detection_disabled), dialog.text(R.id.alert_mode_title))
        val tabs = dialog.requireView().findViewById<TabLayout>(R.id.meldaro_tablayout)
        assertFalse((tabs.getChildAt(0) as LinearLayout).getChildAt(1).isEnabled)
        assertFalse(dialog.requireView().findViewById<View>(R.id.alert_mode_overflow).isEnabled)
    }

    @Test
    fun aHomeWithoutHomeSecurityLeadsToTheOfflineState() {
        val home = com.google.gson.JsonParser.parseString(File("stubs/cloud/home.json").readText()).asJsonObject.apply { remove("homeSecurity") }
        signIn(File.createTempFile("motion-home", ".json").apply { writeText(home.toString()); deleteOnExit() })
        val (navHost, _) = showDialog()
        await { navHost.navController.currentDestination?.id == R.id.offlineStateFragment }

        assertEquals(R.id.offlineStateFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun stationaryDevicesWithoutARoomAreOfferedOnceThenCounted() {
        val home = File.createTempFile("motion-home", ".json").apply { deleteOnExit() }
        home.writeText(File("stubs/cloud/home.json").readText().replaceFirst("{", """{
  "homeSecurity/devices/sounding": {"soundingStates": [
    {"mac": "F0:18:98:44:55:66", "auto": true, "enable": true},
    {"mac": "00:11:32:77:88:99", "auto": true, "enable": false}]},""")
            // The cloud names every device; the devices' mapper needs it.
            .replace(Regex("\"hostName\": (\"[^\"]*\")"), "\"hostName\": $1, \"name\": $1"))
        signIn(home, HomeSecurity().apply { motionEventsEnabled = true })
        component.appPrefsManager.setTorriFenPrompted(false)
        val (_, dialog) = showDialog()
        val card = dialog.requireView().findViewById<View>(R.id.stationaryDevicesCard)
        await { card.visibility == View.VISIBLE }

        assertTrue(card.visibility == View.VISIBLE)
        assertEquals(dialog.resources.getQuantityString(R.plurals.plural_x_motion_device, 1, 1), dialog.text(R.id.titleTextView))
        card.findViewById<View>(R.id.btnClose).performClick()

        assertEquals(View.GONE, card.visibility)
        assertTrue(component.appPrefsManager.isTorriFenPrompted())
        assertEquals(dialog.resources.getQuantityString(R.plurals.plural_x_unassigned_motion_device, 1, 1), dialog.text(R.id.subtitleTextView))
    }

    @Test
    fun theStationaryDevicesCardCountsThoseInARoom() {
        // From the app's start: the laptop stands in the kitchen, the NAS in the office, the phone in no room.
        val home = SignedInApp.shippedHome()
        home.add("rooms", com.google.gson.JsonParser.parseString("""[{"id": "r-1", "name": "Kitchen", "devices": ["f0:18:98:44:55:66"], "nodes": []},
            {"id": "r-2", "name": "Office", "devices": ["00:11:32:77:88:99"], "nodes": []}]"""))
        home.add("homeSecurity/devices/sounding", com.google.gson.JsonParser.parseString("""{"soundingStates": [{"mac": "f0:18:98:44:55:66", "auto": true, "enable": true},
            {"mac": "00:11:32:77:88:99", "auto": true, "enable": true}, {"mac": "a4:83:e7:11:22:33", "auto": true, "enable": true}]}"""))
        home.getAsJsonObject("homeSecurity").addProperty("motionEventsEnabled", true)
        val app = SignedInApp(home)
        val homeScreen = app.screen as HomeScreenFragment
        homeScreen.meldaRoIcon.performClick()
        await { homeScreen.childFragmentManager.findFragmentByTag("wifi_motion_popup")?.view != null }
        val card = homeScreen.childFragmentManager.findFragmentByTag("wifi_motion_popup")!!.requireView().findViewById<View>(R.id.stationaryDevicesCard)
        await { card.visibility == View.VISIBLE }

        assertEquals("2 of 3 stationary devices have a room", card.findViewById<TextView>(R.id.tvAssignedDevicesLeft).text.toString())
        val listed = card.findViewById<LinearLayout>(R.id.llStationaryDevices)
        assertEquals(listOf("Ada's phone"), (0 until listed.childCount).map { listed.getChildAt(it).findViewById<TextView>(R.id.deviceRowName).text.toString() })
        app.stop()
    }
}
