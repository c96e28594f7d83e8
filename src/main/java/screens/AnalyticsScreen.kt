package screens

/** The screens that analytics reports by name. */
sealed class AnalyticsScreen(val name: String) {

    sealed class Quarantine(name: String) : AnalyticsScreen(name) {
        object SuspiciousActivity : Quarantine("Quarantine - Suspicious Activity")
    }

    override fun toString() = name
}
