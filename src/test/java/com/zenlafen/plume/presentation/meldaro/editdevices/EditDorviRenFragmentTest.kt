package com.zenlafen.plume.presentation.meldaro.editdevices

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.domain.entity.HomeSecurity
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.meldaro.MeldaRoDialog
import com.zenlafen.plume.presentation.splash.BellSplashScreenFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The motion device editor (PB-29), opened from the motion device count of the Wi-Fi motion dialog. */
@RunWith(RobolectricTestRunner::class)
class EditDorviRenFragmentTest {

    private val component = AppComponentHolder.appComponent()

    @After
    fun tearDown() = CloudStandIn.stop()

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The laptop stands in the kitchen; the phone is in no room, so it is a portable device. */
    private fun openEditor(): Triple<org.robolectric.android.controller.ActivityController<MainActivity>, MeldaRoDialog, NavHostFragment> {
        val home = File.createTempFile("rooms-home", ".json").apply { deleteOnExit() }
        home.writeText(File("stubs/cloud/home.json").readText().replaceFirst("{", """{
  "rooms": [{"id": "r-1", "name": "Kitchen", "devices": ["f0:18:98:44:55:66"], "nodes": []}],
  "homeSecurity/devices/sounding": {"soundingStates": [
    {"mac": "f0:18:98:44:55:66", "auto": true, "enable": true},
    {"mac": "a4:83:e7:11:22:33", "auto": true, "enable": true}]},"""))
        CloudStandIn.start(home, 0)
        val json = CloudStandIn.home()
        component.accountSession.userId = json.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = json.getAsJsonObject("location").get("id").asString
        component.customerRepository.updateHomeSecurity(HomeSecurity().apply { motionEventsEnabled = true })
            .blockingGet().body()?.close()

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The splash hands over after two seconds and takes its child dialogs with it.
        await { navHost.childFragmentManager.primaryNavigationFragment.let { it != null && it !is BellSplashScreenFragment && it.view != null } }
        val screen: Fragment = navHost.childFragmentManager.primaryNavigationFragment!!
        val dialog = MeldaRoDialog()
        dialog.show(screen.childFragmentManager, "wifi_motion_popup")
        shadowOf(Looper.getMainLooper()).idle()
        val count = dialog.requireView().findViewById<View>(R.id.dorviRenCountView)
        await { count.visibility == View.VISIBLE }
        count.findViewById<View>(R.id.titleTextView).performClick()
        await { navHost.childFragmentManager.fragments.any { it is EditDorviRenFragment && it.view != null } }
        return Triple(controller, dialog, navHost)
    }

    private fun editor(navHost: NavHostFragment) =
        navHost.childFragmentManager.fragments.filterIsInstance<EditDorviRenFragment>().first()

    @Test
    fun onTheShippedHomeTheEditorOpensTitledFromTheAppsAction() {
        val app = com.zenlafen.plume.presentation.main.SignedInApp()
        try {
            app.navController.navigate(R.id.globalAction_to_editDorviRen)
            com.zenlafen.plume.presentation.main.SignedInApp.waitUntil { CloudStandIn.received().any { it.endsWith("/rooms") } }
            await { false }

            val toolbar = (app.screen as EditDorviRenFragment).requireView().findViewById<Toolbar>(R.id.toolbar)
            assertEquals(app.activity.getString(R.string.edit_motion_devices_title), toolbar.title)
        } finally {
            app.stop()
        }
    }

    @Test
    fun renamingTheRoomAndGivingANicknameAreSavedToTheCloud() {
        val (controller, dialog, navHost) = openEditor()
        val list = editor(navHost).requireView().findViewById<RecyclerView>(R.id.editDevicesList)
        // The kitchen's header and its laptop, then the portable devices' header (closed).
        await { list.adapter?.itemCount == 3 && list.childCount == 3 }
        assertEquals(3, list.adapter!!.itemCount)

        list.getChildAt(0).performClick()
        await { editor(navHost).parentFragmentManager.findFragmentByTag("EditRoomNameDialogTag")?.view != null }
        val rename = editor(navHost).parentFragmentManager.findFragmentByTag("EditRoomNameDialogTag") as BlurredDialogFragment
        rename.requireView().findViewById<EditText>(R.id.editRoomNameInput).setText("Office")
        rename.requireView().findViewById<View>(R.id.blurred_dialog_positive_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val nickname = list.getChildAt(1).findViewById<EditText>(R.id.editDeviceNickname)
        nickname.setText("Desk")
        nickname.onEditorAction(EditorInfo.IME_ACTION_DONE)
        editor(navHost).requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_done, 0)

        // The nickname goes to the customer's device (a path without the location).
        fun saved(): Pair<String?, Boolean> {
            val room = CloudStandIn.home().getAsJsonArray("rooms")[0].asJsonObject.get("name")?.asString
            return room to CloudStandIn.received().any { it.startsWith("PUT Customers/") && it.endsWith("/devices/f0:18:98:44:55:66") }
        }
        await { saved() == ("Office" to true) }
        assertEquals("Office" to true, saved())
        dialog.dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
    }

    @Test
    fun closingTheEditorAlsoClosesTheMotionDialog() {
        val (controller, dialog, navHost) = openEditor()
        editor(navHost).requireView().findViewById<Toolbar>(R.id.toolbar).let { toolbar ->
            // The close icon is the toolbar's navigation button.
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
                .first { it is android.widget.ImageButton }.performClick()
        }
        await { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        controller.pause().stop().destroy()
    }
}
