package com.galdenix.residential.domain.wifi.model

import wifidomain.PasswordDomainModel

/**
 * The Wi-Fi dashboard as the guest password screen reads it: the network's name, the passwords of
 * its primary (home) network, of its secondary (guest) network and of its other (internet-only)
 * zones.
 */
data class WiFiDashboardDomainModel(
    val networkName: String,
    val primaryNetwork: WiFiDashboardNetworkDomainModel,
    val secondaryNetwork: WiFiDashboardNetworkDomainModel,
    val otherNetworks: List<WiFiDashboardNetworkDomainModel>,
)

/** A network of the dashboard and its passwords. */
data class WiFiDashboardNetworkDomainModel(val passwords: List<PasswordDomainModel>?)
