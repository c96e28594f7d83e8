/*
 * Registers a listener on the app component's AnalyticsManager, hands one notification to the
 * component's push notification listener, and checks the one event it reports. The event may
 * arrive on another thread, which is why the list is thread-safe and the test polls for the event.
 */
package com.galdenix.wifi.data.device.datasource

import analytics.AnalyticsManager
import app.AppComponentHolder
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A received push notification is recorded in the analytics, by the component's listener. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationDataListenerTest {

    @Test
    fun aReceivedNotificationIsReportedWithItsTitleAndWhetherTheAppWasInFront() {
        val component = AppComponentHolder.appComponent()
        val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()
        component.analyticsManager.addListener(AnalyticsManager.Listener { name, properties -> events += name to properties })

        // The title and the foreground flag passed here are expected back unchanged as event
        // properties.
        component.pushNotificationDataListener.onNotificationReceived("Internet is back", isAppInForeground = false)

        val deadline = System.currentTimeMillis() + 5_000
        // Polls for up to 5 seconds in 10 ms steps. The assertion then requires exactly one such
        // event, with exactly these two properties.
        while (events.none { it.first == "Notification - Received -" } && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(
            listOf("Notification - Received -" to mapOf("notificationTitle" to "Internet is back", "isAppInForeground" to false)),
            events.filter { it.first == "Notification - Received -" }
        )
    }
}
