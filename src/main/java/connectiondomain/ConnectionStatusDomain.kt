package connectiondomain

/** Whether a gateway uplink is connected. */
sealed class ConnectionStatusDomain {
    object Connected : ConnectionStatusDomain()
    object Disconnected : ConnectionStatusDomain()
}
