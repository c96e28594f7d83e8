package app.analytics

/** An analytics event: its name and its properties. */
interface AnalyticsEvent {
    val name: String
    val properties: Map<String, Any?>
        get() = toAnalyticsEvent().values

    /** The properties as the events that build them as parameters give them. */
    fun toAnalyticsEvent(): analyticsparams.AnalyticsParams = analyticsparams.AnalyticsParams()
}

/** The app's analytics reporter, under the package name the screens inject it by. */
typealias AnalyticsReporter = com.galdenix.common.analytics.GlobalAnalyticsReporter
