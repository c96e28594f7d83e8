package analyticscontract

import app.analytics.AnalyticsEvent

/** Where the time-out sheet was opened from, and what the user chose in it, for the app's analytics. */
object TimeoutSourceContract {

    enum class Screen { PersonDetails, DeviceDetails }

    sealed class Event(
        override val name: String,
        override val properties: Map<String, Any?>
    ) : AnalyticsEvent {

        /** The sheet was opened from [screen]. */
        data class Analytics(val screen: Screen) : Event("Timeout - Source", mapOf("screen" to screen.name))

        /** A row of the sheet was tapped on the sheet opened from [screen]. */
        data class Click(val screen: Screen, val action: String) :
            Event("Timeout - Click", mapOf("screen" to screen.name, "action" to action))
    }
}
