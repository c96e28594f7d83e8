/*
 * Bundles a WPA mode with default and guest network details as one value-equal data class.
 */
package com.galdenix.wifi.domain.settings.location.model

import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel

data class AdaptSettingsDomainModel(
    val wpaMode: WpaModeDomainModel,
    val defaultWifiNetworkDetails: NetworkDetailsDomainModel,
    val guestWifiNetworkDetails: GuestWifiNetworkDetailsDomainModel
)
