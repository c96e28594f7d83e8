package com.galdenix.wifi.domain.setupnetwork.model

/**
 * Model class representing a Guest Wi-Fi network configuration
 * @property networkId id of the network
 * @property ssid name of the guest network's SSID
 * @property isEnabled true if the network is enabled, false otherwise
 * @property bandwidthLimit bandwidth limit, null if no limit applied
 * @property loginPortalUrl URL of the login portal
 */
data class GuestWifiNetworkDomainModel(
    val networkId: String,
    val ssid: String,
    val isEnabled: Boolean,
    val bandwidthLimit: BandwidthLimitDomainModel?,
    val loginPortalUrl: String
)
