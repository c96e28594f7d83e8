package dashboard

import network.PasswordDomainModel

/**
 * The Wi-Fi dashboard as the password screen reads it: the network's name, and the passwords of its
 * main network, of its limited-access zones and of its guest network.
 */
data class WiFiDashboardDomainModel(
    val networkName: String,
    val mainNetwork: WiFiNetworkDomainModel,
    val accessZones: List<WiFiNetworkDomainModel>,
    val guestNetwork: WiFiNetworkDomainModel,
)

/** A network (or zone) of the dashboard and its passwords. */
data class WiFiNetworkDomainModel(val passwords: List<PasswordDomainModel>?)
