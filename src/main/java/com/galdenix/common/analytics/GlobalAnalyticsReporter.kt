package com.galdenix.common.analytics

import analytics.AnalyticsManager
import app.analytics.AnalyticsEvent

/**
 * Reports what the user does (screens opened, buttons tapped, flows finished) to the app's
 * analytics manager: an [AnalyticsEvent] with its name and properties, any other event by its name.
 */
class GlobalAnalyticsReporter(private val analyticsManager: AnalyticsManager) {

    fun report(event: Any) {
        if (event is AnalyticsEvent) {
            analyticsManager.trackEventWithProperties(event.name, event.properties)
        } else {
            analyticsManager.trackEvent(event.toString())
        }
    }

    fun trackEvent(event: Any) = report(event)

    fun trackAction(event: Any) = report(event)

    fun trackScreen(event: Any) = report(event)

    /** A screen that opened, by its analytics name. */
    fun reportScreen(screen: screens.AnalyticsScreen) = analyticsManager.trackScreen(screen.name)
}
