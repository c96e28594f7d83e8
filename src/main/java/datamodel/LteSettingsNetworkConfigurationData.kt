package datamodel

/** The LTE network (access point) configuration: its name and mode once configured. */
sealed class LteSettingsNetworkConfigurationData {
    data class Configured(val name: String, val mode: String) : LteSettingsNetworkConfigurationData()
    object Unknown : LteSettingsNetworkConfigurationData()
}
