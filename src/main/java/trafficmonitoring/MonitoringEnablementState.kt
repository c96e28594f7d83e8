package trafficmonitoring

/** Whether traffic monitoring (the location's network awareness) is on: not read yet, on, or off. */
sealed class MonitoringEnablementState {
    object Initial : MonitoringEnablementState()
    object Enabled : MonitoringEnablementState()
    object Disabled : MonitoringEnablementState()
}
