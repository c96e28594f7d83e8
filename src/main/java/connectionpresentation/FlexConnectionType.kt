package connectionpresentation

/** One uplink of the gateway as the screen shows it, with its status. */
sealed class FlexConnectionType {
    data class Ethernet(val name: String, val status: ConnectionStatus?) : FlexConnectionType()
    data class Wifi(val name: String, val status: ConnectionStatus?) : FlexConnectionType()
    data class Unknown(val status: ConnectionStatus?) : FlexConnectionType()
}
