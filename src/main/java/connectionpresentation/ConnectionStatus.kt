package connectionpresentation

/** Whether a gateway uplink shows as connected. */
sealed class ConnectionStatus {
    object Connected : ConnectionStatus()
    object Disconnected : ConnectionStatus()
}
