/*
 * Tests SecureProtectActivity for a whole location against CloudStandIn, whose customer id, token
 * and location id setUp writes to the account session. enableForAll starts the screen through
 * startForLocation from a bare host activity and checks that the custom option starts out checked.
 * It then picks the enable option, taps Done and confirms the changePolicy dialog. waitFor idles
 * the main looper in 10 ms steps for up to five seconds. One test reads the saved policy back
 * through customerApi. The other points the session at an unknown location so that the save is
 * refused.
 */
package com.zenlafen.plume.presentation.secureProtect.locationsecurity

import android.os.Looper
import android.view.View
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem

/** A location's online protection chosen for all its devices and sent to the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class SecureProtectActivityTest {

    private val component = AppComponentHolder.appComponent()

    @Before
    fun setUp() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    /** Opens the location screen, picks "enable for all", taps Done and overwrites. */
    private fun enableForAll(): SecureProtectActivity {
        // A plain host activity lets the test capture the intent that startForLocation builds,
        // instead of building that intent itself.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        SecureProtectActivity.startForLocation(host, SecurityPolicy(), SecureProtectActivity.ProtectionType.SECURE_PROTECT)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(SecureProtectActivity::class.java, intent).setup().get()
        val menu = RoboMenu(activity)
        activity.onCreateOptionsMenu(menu)
        // With a fresh SecurityPolicy the custom option is the one shown checked before any
        // choice.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.custom_check).visibility)

        activity.findViewById<View>(R.id.enableLayout).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.enable_check).visibility)
        (menu.findItem(R.id.menu_done) as RoboMenuItem).click()
        // Done shows the changePolicy dialog through a fragment transaction, which only runs once
        // the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("changePolicy") as BlurredDialogFragment
        // The positive button confirms the overwrite, which starts the save.
        dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()
        return activity
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun enablingForAllDevicesPatchesTheLocationsPolicy() {
        val activity = enableForAll()
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        val saved = component.customerApi.getLocationSecurity(
            component.accountSession.userId, component.accountSession.locationId
        ).blockingGet()
        assertTrue(saved.secureAndProtect)
        assertTrue(saved.appliesToAllDevices!!.secureAndProtect)
    }

    @Test
    fun aRefusedSaveKeepsTheScreenWithDoneEnabledAgain() {
        component.accountSession.locationId = "not-this-location"
        val activity = enableForAll()
        // Done is enabled again once the failure is handled, so that is the condition to wait for.
        waitFor { activity.doneItem.isEnabled }

        assertTrue(activity.doneItem.isEnabled)
        assertFalse(activity.isFinishing)
    }
}
