/*
 * Forwards each tracking, identity and reset call unchanged to a single reporter. When no reporter
 * is given, it defaults to one whose methods all do nothing, so an unconfigured tracker accepts
 * every call and silently drops it.
 */
package app.analytics

import app.analytics.properties.SessionProperties
import app.analytics.properties.UserProperties

class AnalyticsTracker(
    private val reporter: AnalyticsReporter = NoOpAnalyticsReporter()
) {
    fun trackEvent(event: AnalyticsEvent) = reporter.trackEvent(event)

    fun trackScreen(event: AnalyticsEvent) = reporter.trackScreen(event)

    fun setUserProperties(properties: UserProperties) {
        reporter.setUserProperties(properties)
    }

    fun setUserId(userId: String) {
        reporter.setUserId(userId)
    }

    fun setSessionProperties(properties: SessionProperties) {
        reporter.setSessionProperties(properties)
    }

    fun resetAnalytics() = reporter.reset()
}
