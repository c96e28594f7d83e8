package state

/**
 * The IPv4 entry's state: whether Next may be tapped (every part typed), and the address accepted
 * for the field ([isShouldPerformAction]; blank until one is).
 */
data class AdvancedConfigurationIpv4InputViewState(
    val isNextButtonEnabled: Boolean = false,
    val isShouldPerformAction: String = "",
)
