package c00

/** The guest Wi-Fi set-up: its name and password as read or typed, loading, and whether submit is enabled. */
data class SetupGuestWiFiState(
    val isLoading: Boolean = true,
    val isSubmitEnabled: Boolean = false,
    val networkName: String = "",
    val networkPassword: String = ""
)
