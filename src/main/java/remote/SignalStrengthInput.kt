package remote

/** The signal level the cloud reports (0 to 5), or null when it reports none. */
data class SignalStrengthInput(
    val level: Int?,
)
