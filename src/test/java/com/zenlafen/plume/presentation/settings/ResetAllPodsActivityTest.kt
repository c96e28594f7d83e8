/*
 * Opens ResetAllPodsActivity with the account session signed in against CloudStandIn and taps its
 * factory-reset button. It expects a DeletePodsWarningDialogFragment under the tag
 * RESET_WARNING_DIALOG. Confirming that warning must lead to a DELETE request on a nodes path.
 */
package com.zenlafen.plume.presentation.settings

import android.os.Looper
import android.view.View
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.fragments.DeletePodsWarningDialogFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Deleting all pods: the screen's button opens the factory-reset warning, whose confirm deletes them. */
@RunWith(RobolectricTestRunner::class)
class ResetAllPodsActivityTest {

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

    @Test
    fun theWarningsConfirmDeletesThePods() {
        val activity = Robolectric.buildActivity(ResetAllPodsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.Button_resetFactory).performClick()
        // The idle commits the dialog's fragment transaction, so the lookup by tag can find it.
        shadowOf(Looper.getMainLooper()).idle()
        val warning = activity.supportFragmentManager.findFragmentByTag("RESET_WARNING_DIALOG")
        assertTrue(warning is DeletePodsWarningDialogFragment)

        warning!!.requireView().findViewById<View>(R.id.positiveButton).performClick()
        // Waits inline for up to 5 seconds for any DELETE, idling the main looper every 10 ms. It
        // stops quietly on timeout, and the final assertion also checks the path.
        val deadline = System.currentTimeMillis() + 5_000
        while (CloudStandIn.received().none { it.startsWith("DELETE") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(CloudStandIn.received().any { it.startsWith("DELETE") && it.contains("/nodes") })
    }
}
