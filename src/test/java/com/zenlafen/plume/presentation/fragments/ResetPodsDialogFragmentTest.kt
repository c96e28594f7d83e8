/*
 * Tests ResetPodsDialogFragment. Before each test the Rx io and main-thread schedulers are
 * replaced by trampoline, so work scheduled there runs on the calling thread, and a subscriber
 * registered on AppBus records every NodeResetEvent posted. Each test shows the dialog in an
 * AppCompatActivity, taps the positive button and checks the recorded events. tearDown unregisters
 * the subscriber and resets both plugin hooks, so later tests get the normal schedulers.
 */
package com.zenlafen.plume.presentation.fragments

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.AppComponentHolder
import bus.AppBus
import com.squareup.otto.Subscribe
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.login.AccountType
import events.NodeResetEvent
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResetPodsDialogFragmentTest {

    /**
     * Records events in the order they are posted; JUnit builds a new test instance per test
     * method, so each test starts with an empty list.
     */
    private val posted = mutableListOf<NodeResetEvent>()
    private val subscriber = object {
        @Subscribe
        fun onReset(event: NodeResetEvent) {
            posted.add(event)
        }
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        AppBus.register(subscriber)
    }

    @After
    fun tearDown() {
        AppBus.unregister(subscriber)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun confirmingTheGatewayPodOfABusinessWarnsOfTheOutageAndPostsTheReset() {
        // The account type is set before the dialog is created, so the dialog can choose the
        // business wording.
        AppComponentHolder.appComponent().accountSession.accountType = AccountType.BUSINESS
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var confirmed = false
        // With these flags and a business account, the message asserted below must be the business
        // main-pod warning.
        val dialog = ResetPodsDialogFragment.newInstance(false, true, "SN1", "Kitchen")
        dialog.setListener { confirmed = true }
        dialog.show(activity.supportFragmentManager, "reset")
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals(activity.getString(R.string.warning_main_pod_business), view.findViewById<TextView>(R.id.dialogMessage).text.toString())
        view.findViewById<TextView>(R.id.positiveButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(confirmed)
        // Exactly one event, carrying the serial and name passed to newInstance.
        assertEquals(listOf(NodeResetEvent("SN1", "Kitchen")), posted)
    }

    @Test
    fun confirmingAfterTheAppReturnsFromTheBackgroundStillPostsTheReset() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        val dialog = ResetPodsDialogFragment.newInstance(false, false, "SN2", "Hall")
        dialog.show(activity.supportFragmentManager, "reset")
        shadowOf(Looper.getMainLooper()).idle()
        // Backgrounding between showing the dialog and tapping it checks that the reset is still
        // posted after the activity returns.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<TextView>(R.id.positiveButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(NodeResetEvent("SN2", "Hall")), posted)
    }
}
