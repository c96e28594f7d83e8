package model

/** What the location security screen's view model holds: whether the security events are being deleted. */
data class ManageLocationSecurityState(
    val deletingSecurityEvents: Boolean = false
)
