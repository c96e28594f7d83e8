package com.zenlafen.plume.presentation.meldaro.assignroom

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.ui.core.widgets.AutoCompleteInputView
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import devicedetails.DeviceDetailsDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The room assignment, opened as the device details open it for a device. */
@RunWith(RobolectricTestRunner::class)
class AssignToRoomFragmentTest {

    private val component = AppComponentHolder.appComponent()

    @After
    fun tearDown() = CloudStandIn.stop()

    /**
     * Waits at most five seconds; on timeout it returns, and the following assertion or !! fails.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun open(rooms: String): Pair<org.robolectric.android.controller.ActivityController<MainActivity>, NavHostFragment> {
        val home = File.createTempFile("rooms-home", ".json").apply { deleteOnExit() }
        // replaceFirst hits the stub's first opening brace, so rooms becomes the first key; this
        // needs the stub to begin with a JSON object. For example, "[]" gives "{", a newline, "
        // \"rooms\": []," and then the stub's original keys.
        home.writeText(File("stubs/cloud/home.json").readText().replaceFirst("{", "{\n  \"rooms\": $rooms,"))
        CloudStandIn.start(home, 0)
        val json = CloudStandIn.home()
        component.accountSession.userId = json.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = json.getAsJsonObject("location").get("id").asString
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(DeviceDetailsDirections.toAssignRoom("f0:18:98:44:55:66", null))
        await { screen(navHost)?.view != null }
        return controller to navHost
    }

    /**
     * Searches the fragments by type rather than taking the primary navigation fragment. It
     * returns null until the screen is attached.
     */
    private fun screen(navHost: NavHostFragment) =
        navHost.childFragmentManager.fragments.filterIsInstance<AssignToRoomFragment>().firstOrNull()

    /**
     * Maps each room name to the set of its device MACs in lower case, so assertions do not depend
     * on the case the app sends. If two rooms share a name, only the last one is kept.
     */
    private fun rooms() = CloudStandIn.home().getAsJsonArray("rooms").map { it.asJsonObject }
        .associate { it.get("name").asString to it.getAsJsonArray("devices").map { mac -> mac.asString.lowercase() }.toSet() }

    /**
     * Fires the done menu item as a tap would; its Boolean result is not checked.
     */
    private fun done(navHost: NavHostFragment) =
        screen(navHost)!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_done, 0)

    @Test
    fun aNewRoomTakesTheDeviceAndTheDevicesChosenForIt() {
        val (controller, navHost) = open("[]")
        val name = screen(navHost)!!.requireView().findViewById<TextView>(R.id.deviceName)
        await { name.text == "Laptop" }
        screen(navHost)!!.requireView().findViewById<AutoCompleteInputView>(R.id.roomNameInput).setText("Den")
        screen(navHost)!!.requireView().findViewById<View>(R.id.addMoreButton).performClick()

        fun list() = navHost.childFragmentManager.fragments.filterIsInstance<AssignRoomToDevicesFragment>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvDeviceList)
        // Waits for more than one row before searching. first then throws if no laid-out row is
        // labelled Ada's phone.
        await { (list()?.childCount ?: 0) > 1 }
        val phone = (0 until list()!!.childCount).map { list()!!.getChildAt(it).findViewById<CheckBox>(R.id.deviceCheckBox) }
            .first { it.text == "Ada's phone" }
        phone.performClick()
        navHost.childFragmentManager.fragments.filterIsInstance<AssignRoomToDevicesFragment>().first().requireView()
            .findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_done, 0)

        // The assignment screen's label starts with "Laptop and 1" once the chosen phone has been
        // carried back, which confirms the choice returned before done is pressed.
        await { screen(navHost)?.view?.findViewById<TextView>(R.id.deviceName)?.text?.startsWith("Laptop and 1") == true }
        done(navHost)
        await { rooms().isNotEmpty() }
        // The new room Den holds the opened laptop plus the chosen phone, with both MACs in lower
        // case as rooms() gives them.
        assertEquals(mapOf("Den" to setOf("f0:18:98:44:55:66", "a4:83:e7:11:22:33")), rooms())
        controller.pause().stop().destroy()
    }

    @Test
    fun anExistingRoomTakesTheDeviceFromItsOldRoom() {
        val (controller, navHost) = open("""[
            {"id": "r-1", "name": "Kitchen", "devices": ["f0:18:98:44:55:66"], "nodes": []},
            {"id": "r-2", "name": "Office", "devices": ["a4:83:e7:11:22:33"], "nodes": []}]""")
        await { screen(navHost)!!.requireView().findViewById<TextView>(R.id.deviceName).text == "Laptop" }
        // " office " differs from the existing room Office only in padding and case. The expected
        // result shows them matched: Office gains the laptop and Kitchen is left empty.
        screen(navHost)!!.requireView().findViewById<AutoCompleteInputView>(R.id.roomNameInput).setText(" office ")
        done(navHost)
        await { rooms()["Office"]?.size == 2 }
        assertEquals(mapOf("Kitchen" to emptySet(), "Office" to setOf("a4:83:e7:11:22:33", "f0:18:98:44:55:66")), rooms())
        controller.pause().stop().destroy()
    }

    @Test
    fun theDeviceChoiceTellsTheUserWhenTheDevicesCannotBeRead() {
        val (controller, navHost) = open("[]")
        await { screen(navHost)!!.requireView().findViewById<TextView>(R.id.deviceName).text == "Laptop" }
        CloudStandIn.stop()
        screen(navHost)!!.requireView().findViewById<View>(R.id.addMoreButton).performClick()

        // Looked up in the activity's view tree; it stays null until the snackbar is shown.
        fun message() = controller.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        await { message() != null }
        assertEquals(controller.get().getString(R.string.error_unable_to_parse_error_message), message()?.text?.toString())
        controller.pause().stop().destroy()
    }
}
