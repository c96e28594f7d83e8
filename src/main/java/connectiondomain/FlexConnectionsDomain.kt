package connectiondomain

/** The gateway's uplinks in order of preference. */
data class FlexConnectionsDomain(
    val primary: FlexConnectionTypeDomain,
    val secondary: FlexConnectionTypeDomain,
    val tertiary: FlexConnectionTypeDomain
)
