package app.analytics

import analytics.AnalyticsManager

/** An analytics event: its name and its properties. */
interface AnalyticsEvent {
    val name: String
    val properties: Map<String, Any?>
}

/** Reports the app's analytics events through its analytics manager. */
open class AnalyticsReporter(private val analyticsManager: AnalyticsManager) {

    open fun report(event: AnalyticsEvent) {
        analyticsManager.trackEventWithProperties(event.name, event.properties)
    }
}
