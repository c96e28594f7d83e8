package fl

/** What the debug screen shows: whether the stored WPA3 SAE mixed flag is on. */
data class DebugViewState(
    val isWpa3SaeMixedEnabled: Boolean = false
)
