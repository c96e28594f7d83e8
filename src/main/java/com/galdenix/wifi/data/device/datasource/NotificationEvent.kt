/*
 * Defines the analytics event sent when a push notification arrives, carrying the notification
 * title and whether the app was in the foreground.
 */
package com.galdenix.wifi.data.device.datasource

import cj.AnalyticsParams
import app.analytics.AnalyticsEvent

internal sealed class NotificationEvent : AnalyticsEvent {

    /**
     * NotificationReceived inherits this fixed event name, and its parameters hold the
     * per-notification details.
     */
    override val name = "Notification - Received -"

    data class NotificationReceived(
        val title: String,
        val isAppInForeground: Boolean,
    ) : NotificationEvent() {
        override fun toAnalyticsEvent() = AnalyticsParams(
            "notificationTitle" to title,
            "isAppInForeground" to isAppInForeground
        )
    }
}
