package trafficmonitoring

/** Whether traffic monitoring is on; only the initial state is named so far. */
sealed class MonitoringEnablementState {
    object Initial : MonitoringEnablementState()
}
