package com.zenlafen.plume.presentation.location

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The location's name, a destination of the main graph; saving renames it in the cloud. */
@RunWith(RobolectricTestRunner::class)
class LocationFragmentTest {

    /**
     * Kept in a field so tearDown can destroy the activity even when an assertion fails partway
     * through; it stays null when no activity was built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls done for up to five seconds, idling the main looper between checks so that results
     * posted from background work get delivered. On timeout it returns without failing, and the
     * assertion that follows reports the failure.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun renamingTheLocationSavesTheNameInTheCloudAndGoesBack() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        val locationId = home.getAsJsonObject("location").get("id").asString
        val session = AppComponentHolder.appComponent().accountSession
        // Cleared first so that values set earlier on the same session do not stay next to this
        // home's ids.
        session.clear()
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = locationId
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Recorded so the test can check that saving returns to the destination shown before the
        // location screen was pushed.
        val before = navHost.navController.currentDestination?.id
        navHost.navController.navigate(R.id.locationFragment, Bundle().apply {
            putString("title", "Your home")
            putString("locationName", "Home")
            putString("locationId", locationId)
        })
        shadowOf(Looper.getMainLooper()).idle()
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("Your home", view.findViewById<android.widget.TextView>(R.id.location_title).text.toString())
        val name = view.findViewById<ValidateEditText>(R.id.location_name_field)
        val save = view.findViewById<View>(R.id.location_save_button)
        assertTrue(save.isEnabled)

        // Two spaces must disable saving, so the field is judged by its trimmed content and not
        // only by whether it is empty.
        name.setText("  ")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(save.isEnabled)
        name.setText("Lake house")
        shadowOf(Looper.getMainLooper()).idle()
        save.performClick()
        // Saving goes to the cloud before navigating back, so the test waits for the earlier
        // destination and does not assert at once.
        await { navHost.navController.currentDestination?.id == before }

        assertEquals(before, navHost.navController.currentDestination?.id)
        assertEquals("Lake house", CloudStandIn.home().getAsJsonObject("location").get("name").asString)
    }
}
