package connectiondomain

/** One uplink of the gateway: over Ethernet or Wi-Fi (named), or of an unknown kind, with its status. */
sealed class FlexConnectionTypeDomain {
    abstract val status: ConnectionStatusDomain

    data class Ethernet(val name: String, override val status: ConnectionStatusDomain) : FlexConnectionTypeDomain()
    data class Wifi(val name: String, override val status: ConnectionStatusDomain) : FlexConnectionTypeDomain()
    data class Unknown(override val status: ConnectionStatusDomain) : FlexConnectionTypeDomain()
}
