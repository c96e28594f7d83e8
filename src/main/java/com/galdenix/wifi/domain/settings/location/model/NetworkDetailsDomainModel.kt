package com.galdenix.wifi.domain.settings.location.model

/**
 * Model class representing the name, password and if access is limited for a specific Wi-Fi network.
 * @property name name of the network
 * @property password the password of the network
 * @property isNetworkAccessLimited true if access to the network is limited, false otherwise
 */
data class NetworkDetailsDomainModel(
    val name: String,
    val password: String,
    val isNetworkAccessLimited: Boolean
)
