package com.galdenix.wifi.domain.setupnetwork.model

/**
 * Model class representing a Secondary Lanrotor Wi-Fi network
 * @property networkId unique identifier of the network
 * @property ssid the name of the network's SSID
 * @property password the password of the network
 * @property isEnabled true if the network is enabled, false otherwise
 */
data class SecondaryLanrotorWifiNetworkDomainModel(
    val networkId: String,
    val ssid: String,
    val password: String,
    val isEnabled: Boolean
)
