package com.zenlafen.plume.presentation.pod

import android.content.Intent
import android.os.Looper
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.ble.BleDevice
import com.zenlafen.plume.iguana.R
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Locating pods over Bluetooth: a pod heard close by is handed to naming. */
@RunWith(RobolectricTestRunner::class)
class PodNamingActivityTest {

    private val component = AppComponentHolder.appComponent()
    private lateinit var locationId: String

    @Before
    fun setUp() {
        // The tractor beam loops without end: its frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        // Each frame then takes 16 ms of clock time, the same step idleUntil moves the clock by.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        CloudStandIn.start()
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        // Kept in a field so the first test can build the expected bleMode path.
        locationId = home.getAsJsonObject("location").get("id").asString
        component.accountSession.locationId = locationId
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    /**
     * Like a plain poll, but each round advances the looper clock by one 16 ms frame; it returns
     * without failing after five seconds.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Frames (and the layout that holds back other messages until one runs) need the clock to move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    @Test
    fun aPodHeardCloseByOpensNamingForIt() {
        val app = component.application
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // start() only launches from the host; the test builds the activity from the intent it
        // captured, so any extras start() adds are included.
        PodNamingActivity.start(host)
        val controller = Robolectric.buildActivity(PodNamingActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = controller.get()
        idleUntil { activity.nodesById.size == 2 }
        assertEquals("Living room", activity.namedPods.single().name)
        // Opening the screen is expected to put the location into BLE mode through this PUT.
        assertTrue(CloudStandIn.received().any { it == "PUT Customers/${component.accountSession.userId}/locations/$locationId/bleMode" })

        // Broadcasts pod AB12CD34F0 with signal strength -42; the action and extra names come from
        // string resources the activity also reads.
        app.sendBroadcast(Intent(app.getString(R.string.intent_bluetooth))
            .putExtra(app.getString(R.string.extras_bluetooth), BleDevice("AB12CD34F0"))
            .putExtra(app.getString(R.string.extras_rssi), -42))
        // Forty steps of 250 ms move the clock ten seconds, enough for the screen to settle on the
        // pod and start naming it.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }

        val naming = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NameThisPodActivity::class.java.name, naming.intent.component!!.className)
        assertEquals(5, naming.requestCode)
        // Only the pod that was heard is handed over, as a one-element serial array.
        assertArrayEquals(arrayOf("AB12CD34F0"), naming.intent.getStringArrayExtra("EXTRA_POD_SERIALS"))
        controller.pause().stop().destroy()
    }

    /** A paused screen hears no pods, and a closed one leaves no listener behind. */
    @Test
    fun aPausedScreenStopsListening() {
        val app = component.application
        val controller = Robolectric.buildActivity(PodNamingActivity::class.java).setup()
        val activity = controller.get()
        idleUntil { activity.nodesById.size == 2 }
        // Pausing again after a resume checks that the screen stops listening on every pause, not
        // only the first.
        controller.pause().resume().pause()

        app.sendBroadcast(Intent(app.getString(R.string.intent_bluetooth))
            .putExtra(app.getString(R.string.extras_bluetooth), BleDevice("AB12CD34F0"))
            .putExtra(app.getString(R.string.extras_rssi), -42))
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        assertTrue(activity.foundPodIds.isEmpty())

        controller.stop().destroy()
        // Compares by identity with the activity's own receiver, so receivers registered by
        // anything else don't matter.
        assertFalse(shadowOf(app).registeredReceivers.any { it.broadcastReceiver === activity.bluetoothReceiver })
    }

    /** With the cloud gone, turning BLE mode off as the screen closes fails without reaching the app's global error handler. */
    @Test
    fun aFailedBleModeRequestIsHandled() {
        val errors = mutableListOf<Throwable>()
        // Collects errors that would reach RxJava's global handler; the finally block restores the
        // defaults for later tests.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val controller = Robolectric.buildActivity(PodNamingActivity::class.java).setup()
            val activity = controller.get()
            idleUntil { activity.nodesById.size == 2 }
            // Stopped before closing, so the BLE mode request sent as the screen closes fails.
            CloudStandIn.stop()
            controller.pause().stop().destroy()
            Thread.sleep(1_000)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            RxJavaPlugins.reset()
        }
    }
}
