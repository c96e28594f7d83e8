package fl

/** Part I (WC-29): what the debug screen shows: whether the stored WPA3 SAE mixed flag is on. */
data class DebugViewState(
    val isWpa3SaeMixedEnabled: Boolean = false
)
