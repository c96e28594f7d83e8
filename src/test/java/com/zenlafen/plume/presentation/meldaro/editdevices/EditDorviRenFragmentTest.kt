package com.zenlafen.plume.presentation.meldaro.editdevices

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.homescreen.HomeScreenFragment
import com.zenlafen.plume.presentation.main.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The motion device editor (PB-29), opened from the motion device count of the home's Wi-Fi motion dialog. */
@RunWith(RobolectricTestRunner::class)
class EditDorviRenFragmentTest {

    @After
    fun tearDown() = CloudStandIn.stop()

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * From the app's start: the home's motion icon opens the Wi-Fi motion dialog, whose motion
     * device count opens the editor. The laptop stands in the kitchen; the phone is in no room, so
     * it is a portable device.
     */
    private fun openEditor(): Pair<SignedInApp, DialogFragment> {
        val home = SignedInApp.shippedHome()
        home.add("rooms", JsonParser.parseString("""[{"id": "r-1", "name": "Kitchen", "devices": ["f0:18:98:44:55:66"], "nodes": []}]"""))
        home.add("homeSecurity/devices/sounding", JsonParser.parseString("""{"soundingStates": [
            {"mac": "f0:18:98:44:55:66", "auto": true, "enable": true}, {"mac": "a4:83:e7:11:22:33", "auto": true, "enable": true}]}"""))
        home.getAsJsonObject("homeSecurity").addProperty("motionEventsEnabled", true)
        val app = SignedInApp(home)
        val homeScreen = app.screen as HomeScreenFragment
        homeScreen.meldaRoIcon.performClick()
        await { homeScreen.childFragmentManager.findFragmentByTag("wifi_motion_popup")?.view != null }
        val dialog = homeScreen.childFragmentManager.findFragmentByTag("wifi_motion_popup") as DialogFragment
        val count = dialog.requireView().findViewById<View>(R.id.dorviRenCountView)
        await { count.visibility == View.VISIBLE }
        count.findViewById<View>(R.id.titleTextView).performClick()
        await { (app.screen as? EditDorviRenFragment)?.view != null }
        return app to dialog
    }

    private fun editor(app: SignedInApp) = app.screen as EditDorviRenFragment

    @Test
    fun onTheShippedHomeTheEditorOpensTitledFromTheAppsAction() {
        val app = SignedInApp()
        try {
            app.navController.navigate(R.id.globalAction_to_editDorviRen)
            SignedInApp.waitUntil { CloudStandIn.received().any { it.endsWith("/rooms") } }
            await { false }

            val toolbar = (app.screen as EditDorviRenFragment).requireView().findViewById<Toolbar>(R.id.toolbar)
            assertEquals(app.activity.getString(R.string.edit_motion_devices_title), toolbar.title)
        } finally {
            app.stop()
        }
    }

    @Test
    fun renamingTheRoomAndGivingANicknameAreSavedToTheCloud() {
        val (app, _) = openEditor()
        val list = editor(app).requireView().findViewById<RecyclerView>(R.id.editDevicesList)
        // The kitchen's header and its laptop, then the portable devices' header (closed).
        await { list.adapter?.itemCount == 3 && list.childCount == 3 }
        assertEquals(3, list.adapter!!.itemCount)

        list.getChildAt(0).performClick()
        await { editor(app).parentFragmentManager.findFragmentByTag("EditRoomNameDialogTag")?.view != null }
        val rename = editor(app).parentFragmentManager.findFragmentByTag("EditRoomNameDialogTag") as BlurredDialogFragment
        rename.requireView().findViewById<EditText>(R.id.editRoomNameInput).setText("Office")
        rename.requireView().findViewById<View>(R.id.blurred_dialog_positive_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val nickname = list.getChildAt(1).findViewById<EditText>(R.id.editDeviceNickname)
        nickname.setText("Desk")
        nickname.onEditorAction(EditorInfo.IME_ACTION_DONE)
        editor(app).requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_done, 0)

        // The nickname goes to the customer's device (a path without the location).
        fun saved(): Pair<String?, Boolean> {
            val room = CloudStandIn.home().getAsJsonArray("rooms")[0].asJsonObject.get("name")?.asString
            return room to CloudStandIn.received().any { it.startsWith("PUT Customers/") && it.endsWith("/devices/f0:18:98:44:55:66") }
        }
        await { saved() == ("Office" to true) }
        assertEquals("Office" to true, saved())
        // Read anew, the laptop's row shows its name (now the nickname) once, as the rows without a nickname do.
        fun row() = listOf(R.id.editDeviceName, R.id.editDeviceNickname).map { list.getChildAt(1).findViewById<TextView>(it) }
            .filter { it.visibility == View.VISIBLE && it.text.isNotEmpty() }.map { it.text.toString() }
        await { row() == listOf("Desk") }
        assertEquals(listOf("Desk"), row())
        app.stop()
    }

    @Test
    fun closingTheEditorAlsoClosesTheMotionDialog() {
        val (app, dialog) = openEditor()
        editor(app).requireView().findViewById<Toolbar>(R.id.toolbar).let { toolbar ->
            // The close icon is the toolbar's navigation button.
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
                .first { it is android.widget.ImageButton }.performClick()
        }
        await { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        app.stop()
    }
}
