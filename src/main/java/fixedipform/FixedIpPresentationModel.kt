package fixedipform

/** The fixed-IP addresses the user has set (empty while unset). */
data class FixedIpForm(
    val staticIp: String = "",
    val subnet: String = "",
    val gateway: String = "",
    val primaryDns: String = "",
    val secondaryDns: String = "",
)

/** The fixed-IP screen's state: the form, and whether its configuration is being applied. */
data class FixedIpPresentationModel(
    val fixedIp: FixedIpForm = FixedIpForm(),
    val isLoading: Boolean = false,
)
