package datamodel

/** The LTE settings of a location as the data layer holds them. */
data class LteSettingsData(
    val networkName: LteNetworkNameData?,
    val networkConfiguration: LteSettingsNetworkConfigurationData,
    val backupState: LteNetworkBackupState,
    val nodePurchaseEnabled: Boolean,
    val isEnabled: Boolean
)
