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

/** The motion device editor, opened from the motion device count of the home's Wi-Fi motion dialog. */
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
            val title = app.activity.getString(R.string.edit_motion_devices_title)
            fun toolbar() = (app.screen as? EditDorviRenFragment)?.view?.findViewById<Toolbar>(R.id.toolbar)
            SignedInApp.waitUntil { toolbar()?.title == title }

            assertEquals(title, toolbar()?.title)
        } finally {
            app.stop()
        }
    }

    /** A room's header shows its number of devices, as the closed portable devices' header does. */
    @Test
    fun aRoomsHeaderShowsItsDeviceCount() {
        val (app, _) = openEditor()
        val list = editor(app).requireView().findViewById<RecyclerView>(R.id.editDevicesList)
        await { list.adapter?.itemCount == 3 && list.childCount == 3 }
        val kitchen = list.getChildAt(0).findViewById<TextView>(R.id.editGroupCount)

        assertEquals(View.VISIBLE, kitchen.visibility)
        assertEquals("1", kitchen.text.toString())
        app.stop()
    }

    @Test
    fun renamingTheRoomAndGivingNicknamesAreSavedToTheCloud() {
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
        // The portable devices open: Ada's phone's row follows their header.
        list.getChildAt(2).performClick()
        SignedInApp.waitUntil { list.childCount == 4 }

        // Typed as a user types, in a focused field: the laptop's ends with the keyboard's Done, the
        // phone's with the toolbar's Done alone, the field keeping the focus as on a phone.
        fun field(row: Int) = list.getChildAt(row).findViewById<EditText>(R.id.editDeviceNickname)
        field(1).requestFocus()
        field(1).setText("Desk")
        field(1).onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        field(3).requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        field(3).setText("Shelf")
        editor(app).requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_done, 0)

        // The nicknames go to the customer's devices (a path without the location).
        fun saved(): List<String?> {
            val room = CloudStandIn.home().getAsJsonArray("rooms")[0].asJsonObject.get("name")?.asString
            val devices = CloudStandIn.home().getAsJsonArray("devices").map { it.asJsonObject }
            fun nickname(mac: String) = devices.first { it.get("mac").asString == mac }.get("nickname")?.asString
            return listOf(room, nickname("f0:18:98:44:55:66"), nickname("a4:83:e7:11:22:33"))
        }
        val expected = listOf("Office", "Desk", "Shelf")
        SignedInApp.waitUntil { saved() == expected }
        assertEquals(expected, saved())
        // Read anew, each row shows its name (now the nickname) once, as the rows without a nickname do.
        fun rows() = listOf(1, 3).map { row ->
            listOf(R.id.editDeviceName, R.id.editDeviceNickname).map { list.getChildAt(row)?.findViewById<TextView>(it) }
                .filter { it?.visibility == View.VISIBLE && it.text.isNotEmpty() }.map { it?.text.toString() }
        }
        SignedInApp.waitUntil { rows() == listOf(listOf("Desk"), listOf("Shelf")) }
        assertEquals(listOf(listOf("Desk"), listOf("Shelf")), rows())
        app.stop()
    }

    @Test
    fun anEmptiedNicknameShowsTheNameAgainAndIsNotSent() {
        val (app, _) = openEditor()
        val list = editor(app).requireView().findViewById<RecyclerView>(R.id.editDevicesList)
        await { list.childCount == 3 }
        // The portable devices open: Ada's phone, whose name is its nickname.
        list.getChildAt(2).performClick()
        SignedInApp.waitUntil { list.childCount == 4 }
        val field = list.getChildAt(3).findViewById<EditText>(R.id.editDeviceNickname)
        field.requestFocus()
        field.setText("")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("Ada's phone", field.text.toString())
        field.setText("")

        fun reads() = CloudStandIn.received().count { it.startsWith("GET ") && it.contains("homeSecurity/devices/sounding") }
        val before = reads()
        editor(app).requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_done, 0)
        // Saved with the field emptied again and no keyboard Done, the editor reads the devices anew.
        SignedInApp.waitUntil { reads() > before }
        assertEquals(listOf<String>(), CloudStandIn.received().filter { it.startsWith("PUT ") && it.contains("a4:83:e7:11:22:33") })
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
