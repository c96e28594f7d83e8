package domain

/** The LTE settings of a location: network name, its configuration, backup state and switch. */
data class ElriTia(
    val networkName: String,
    val networkConfiguration: ElriTiaNetworkConfiguration,
    val backupState: LteBackupState,
    val isEnabled: Boolean
)
