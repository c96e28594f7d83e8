/*
 * Fans every reporter call out to each vendor in a list fetched once at construction. The vendors
 * are called one after another, in list order, on the caller's thread.
 */
package app.analytics

import app.analytics.properties.SessionProperties
import app.analytics.properties.UserProperties

class AnalyticsVendorBroadcaster(vendorsProvider: AnalyticsVendorsProvider) : AnalyticsReporter {
    /**
     * The provider is read only here, so any vendors it would supply later are never reached. An
     * empty list makes every call do nothing.
     */
    private val vendors = vendorsProvider.provideVendors()

    /**
     * If one vendor throws, the vendors after it in the list miss that call.
     */
    override fun trackEvent(event: AnalyticsEvent) {
        vendors.forEach { it.trackEvent(event) }
    }

    override fun trackScreen(event: AnalyticsEvent) {
        vendors.forEach { it.trackScreen(event) }
    }

    override fun setUserProperties(properties: UserProperties) {
        vendors.forEach { it.setUserProperties(properties) }
    }

    override fun setUserId(userId: String) {
        vendors.forEach { it.setUserId(userId) }
    }

    override fun setSessionProperties(properties: SessionProperties) {
        vendors.forEach { it.setSessionProperties(properties) }
    }

    override fun reset() {
        vendors.forEach { it.reset() }
    }
}
