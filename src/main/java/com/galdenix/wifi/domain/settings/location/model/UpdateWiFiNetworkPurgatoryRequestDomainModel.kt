package com.galdenix.wifi.domain.settings.location.model

import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel

/**
 * Request model to update if a network is in purgatory
 * @property networkId ID of the network to change the value
 * @property isNetworkAccessLimited true if access to the network is limited, false otherwise
 */
data class UpdateWiFiNetworkPurgatoryRequestDomainModel(
    val networkId: NetworkAccessIdDomainModel,
    val isNetworkAccessLimited: Boolean
)
