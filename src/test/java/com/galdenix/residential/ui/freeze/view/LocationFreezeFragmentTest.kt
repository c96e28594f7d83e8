/*
 * Boots the full MainActivity against CloudStandIn, which serves the default home file. The
 * session is signed in on that home's customer and location with an empty HomeFreezeConfig, and
 * the test opens the freeze screen by its global action. Cloud replies come back asynchronously,
 * so waitUntil polls a condition while draining the main looper. layOut measures and lays out both
 * lists by hand so their rows exist as children to read. The test then checks the first rows,
 * picks the person, lengthens the timeout, presses done and compares the settings stored on the
 * session.
 */
package com.galdenix.residential.ui.freeze.view

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import com.zenlafen.plume.domain.entities.homefreeze.HomeFreezeConfig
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
 * The home freeze's people, devices and minutes, opened by its global action: choosing a person
 * chooses their devices, plus lengthens the freeze, and done keeps the choice as the home freeze
 * settings and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class LocationFreezeFragmentTest {

    /**
     * Kept so that tearDown can take the activity down; it stays null if the test fails before
     * building it, hence the safe calls there.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls every 20 ms for up to 10 s and returns silently on timeout, leaving the assertion that
     * follows to fail. Each pass drains the main looper so that results posted back from
     * background work reach the views.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * Reads only the rows attached as children, in layout order, not every adapter item; with a
     * 1000×2000 layout all three device rows are attached, so three children yield three names.
     */
    private fun RecyclerView.texts(id: Int): List<String> =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun choosingAPersonAndMinutesSavesTheHomeFreeze() {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = home.getAsJsonObject("customer").get("id").asString
        // Needs the server started on the line above, because signIn answers the token it issues.
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        // Starts from an empty config, so the saved settings reflect only the choices this test
        // makes.
        session.homeFreezeSettings = HomeFreezeConfig()

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.globalAction_to_locationFreezeFragment)
        ShadowLooper.idleMainLooper()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as LocationFreezeFragment
        val view = screen.requireView()
        val devices = view.findViewById<RecyclerView>(R.id.location_freeze_devices_list)
        val people = view.findViewById<RecyclerView>(R.id.location_freeze_person_list)

        // The lists' rows are laid out here (the person grid binds its adapter while its panel is laid out).
        fun layOut() = listOf(people, devices).forEach { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }
        // Layout is repeated on every pass because rows appear only once both lists are laid out
        // after their data arrives.
        waitUntil { layOut(); devices.texts(R.id.location_freeze_device_name).size == 3 && people.childCount == 1 }
        assertEquals(listOf("Ada's phone", "Laptop", "NAS"), devices.texts(R.id.location_freeze_device_name))
        assertEquals(listOf("Ada"), people.texts(R.id.location_freeze_person_name))
        // With nobody and nothing chosen yet, done stays off.
        assertFalse(screen.doneButton.isEnabled)
        assertEquals("10 min", screen.timeoutText.text.toString())

        // Choosing Ada chooses her phone; done comes on.
        people.getChildAt(0).performClick()
        // Row 0 is Ada's phone, given the order asserted above.
        fun phoneChecked() = devices.getChildAt(0).findViewById<android.widget.CheckBox>(R.id.location_freeze_device_checkbox).isChecked
        waitUntil { layOut(); screen.doneButton.isEnabled && phoneChecked() }
        assertTrue(screen.doneButton.isEnabled)
        assertTrue(phoneChecked())

        screen.increaseIntervalView.performClick()
        ShadowLooper.idleMainLooper()
        // One press of the increase control moves the timeout from 10 to 15 minutes.
        assertEquals("15 min", screen.timeoutText.text.toString())

        screen.doneButton.performClick()
        // Done saves and navigates away asynchronously, so the test waits for the destination to
        // change.
        waitUntil { navHost.navController.currentDestination?.id != R.id.locationFreezeFragment }
        // The person was chosen, but the stored config holds 15, an empty second list and a single
        // device identifier in the third.
        assertEquals(HomeFreezeConfig(15, emptyList(), listOf("a4:83:e7:11:22:33")), session.homeFreezeSettings)
        assertTrue(navHost.navController.currentDestination?.id != R.id.locationFreezeFragment)
    }
}
