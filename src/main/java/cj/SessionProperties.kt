package cj

import app.analytics.AnalyticsEvent

/** Properties of the analytics session (e.g. the signed-in account). */
class SessionProperties(vararg properties: Pair<String, Any?>) : AnalyticsEvent {
    override val name = "session_properties"
    override val properties: Map<String, Any?> = properties.toMap()
}
