package connectionpresentation

/** The gateway's uplinks as the screen shows them, in order of preference. */
data class FlexConnections(
    val primary: FlexConnectionType?,
    val secondary: FlexConnectionType?,
    val tertiary: FlexConnectionType?
)
