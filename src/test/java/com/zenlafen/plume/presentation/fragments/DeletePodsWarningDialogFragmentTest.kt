/*
 * Tests DeletePodsWarningDialogFragment against CloudStandIn. Before each test the default home is
 * started, and its customer id, a signed-in token and the location id are written into
 * accountSession, so the dialog's delete goes to that location. Each test shows the dialog in a
 * bare FragmentActivity and confirms it through a shared helper. The second test first takes the
 * activity to the background and back.
 */
package com.zenlafen.plume.presentation.fragments

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Confirming the "delete all pods" warning removes every pod of the location in the cloud. */
@RunWith(RobolectricTestRunner::class)
class DeletePodsWarningDialogFragmentTest {

    @Before
    fun signIn() {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val home = CloudStandIn.home()
        AppComponentHolder.appComponent().accountSession.apply {
            userId = home.getAsJsonObject("customer").get("id").asString
            // The session fields are filled directly, because these tests never open the sign-in
            // screens.
            token = CloudStandIn.signIn()
            locationId = home.getAsJsonObject("location").get("id").asString
        }
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    /** Taps the warning's confirm button and waits till it closes; every pod is then gone from the cloud. */
    private fun confirmAndSeeEveryPodGone(dialog: DeletePodsWarningDialogFragment) {
        dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()
        // Up to 100 rounds of 50 ms, about five seconds. While the dialog is still added, each
        // round sleeps for the cloud's reply and idles the main looper; once it closes, the
        // remaining rounds do nothing.
        repeat(100) {
            if (dialog.isAdded) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        }

        assertFalse(dialog.isAdded)
        // The served home's nodes array empties only if the delete reached the cloud.
        assertEquals(0, CloudStandIn.home().getAsJsonArray("nodes").size())
    }

    @Test
    fun confirmingDeletesAllPodsAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = DeletePodsWarningDialogFragment.newInstance(activity)
        dialog.show(activity.supportFragmentManager, "delete")
        // Idling commits the show transaction, so requireView works inside the helper.
        shadowOf(Looper.getMainLooper()).idle()

        confirmAndSeeEveryPodGone(dialog)
        assertEquals(activity.getString(R.string.all_pods_have_been_removed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun confirmingAfterTheAppReturnsFromTheBackgroundStillDeletes() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val dialog = DeletePodsWarningDialogFragment.newInstance(activity)
        dialog.show(activity.supportFragmentManager, "delete")
        shadowOf(Looper.getMainLooper()).idle()
        // Pausing through resuming walks the dialog through the background and back before it is
        // confirmed.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        confirmAndSeeEveryPodGone(dialog)
    }
}
