package domain

/** The LTE network (access point) configuration: its name and mode once configured. */
sealed class ElriTiaNetworkConfiguration {
    data class Configured(val name: String, val mode: String) : ElriTiaNetworkConfiguration()
    object Unknown : ElriTiaNetworkConfiguration()
}
