/*
 * Every reporter method is a no-op that returns Unit. It is the tracker's default, so calls are
 * accepted and discarded without any side effect.
 */
package app.analytics

import app.analytics.properties.SessionProperties
import app.analytics.properties.UserProperties

class NoOpAnalyticsReporter : AnalyticsReporter {
    override fun trackEvent(event: AnalyticsEvent) = Unit
    override fun trackScreen(event: AnalyticsEvent) = Unit
    override fun setUserProperties(properties: UserProperties) = Unit
    override fun setUserId(userId: String) = Unit
    override fun setSessionProperties(properties: SessionProperties) = Unit
    override fun reset() = Unit
}
