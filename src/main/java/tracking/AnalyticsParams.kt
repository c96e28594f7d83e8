package tracking

/** The properties that an analytics event is reported with. */
data class AnalyticsParams(val properties: Map<String, Any?>)
