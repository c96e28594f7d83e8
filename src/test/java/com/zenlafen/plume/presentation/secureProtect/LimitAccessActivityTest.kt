package com.zenlafen.plume.presentation.secureProtect

import android.content.Intent
import android.os.Looper
import android.view.View
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import com.zenlafen.plume.iguana.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem

/** Limiting a person's content access through the customer repository, on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LimitAccessActivityTest {

    private val component = AppComponentHolder.appComponent()
    /**
     * Kept so the first test can match the PATCH path against the same location id the session
     * carries.
     */
    private lateinit var locationId: String

    @Before
    fun setUp() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        locationId = home.getAsJsonObject("location").get("id").asString
        component.accountSession.locationId = locationId
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    /** Opens the screen for person p-0001, chooses Kids and taps Done. */
    private fun chooseKidsAndTapDone(): ActivityController<LimitAccessActivity> {
        // An empty content list gives the screen a starting policy with no content entries, so the
        // Kids click is the only choice the save carries.
        val policy = SecurityPolicy().apply { content = emptyList() }
        val intent = Intent(component.application, LimitAccessActivity::class.java)
            .putExtra("EXTRA_ID", "p-0001")
            .putExtra("EXTRA_DEVICE_SECURITY_POLICY", policy)
            .putExtra("EXTRA_MANAGE_WEBSITE_TYPE", ManageWebsitesType.PERSON)
        val controller = Robolectric.buildActivity(LimitAccessActivity::class.java, intent).setup()
        val activity = controller.get()
        val menu = RoboMenu(activity)
        // Creating the menu on a RoboMenu gives the test a menu whose Done item it can click
        // directly.
        activity.onCreateOptionsMenu(menu)

        activity.findViewById<View>(R.id.kidViewGroup).performClick()
        (menu.findItem(R.id.menu_done) as RoboMenuItem).click()
        return controller
    }

    @Test
    fun choosingKidsSavesThePersonsPolicy() {
        val activity = chooseKidsAndTapDone().get()

        // The save finishes later than the click, so the loop idles the main looper and sleeps 10
        // ms per round until the activity finishes. After 5,000 ms it stops and the assertion
        // below reports the failure.
        val deadline = System.currentTimeMillis() + 5_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(activity.isFinishing)
        // Any recorded request that starts with PATCH and ends with the person's securityPolicy
        // path under this location counts.
        assertTrue(CloudStandIn.received().any {
            it.startsWith("PATCH") && it.endsWith("/locations/$locationId/persons/p-0001/securityPolicy")
        })
    }

    /** The screen turns off right after Done; the save still closes the screen when it is back. */
    @Test
    fun aSaveThatEndsWhilePausedStillClosesTheScreen() {
        val controller = chooseKidsAndTapDone()
        val activity = controller.get()
        // Pausing and resuming right after Done puts the save's completion around a paused screen.
        // The wait below checks that the finish still happens.
        controller.pause().resume()

        val deadline = System.currentTimeMillis() + 5_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(activity.isFinishing)
    }
}
