/*
 * Groups three network models into one value: a Wi-Fi network, a secondary Lanrotor one and a
 * guest one.
 */
package com.galdenix.wifi.domain.settings.location.model

import com.galdenix.wifi.domain.setupnetwork.model.GuestWifiNetworkDomainModel
import com.galdenix.wifi.domain.setupnetwork.model.SecondaryLanrotorWifiNetworkDomainModel
import com.galdenix.wifi.domain.setupnetwork.model.WifiNetworkDomainModel

/**
 * All three fields are non-null, so a response always carries each model.
 */
data class GetWifiListResponseDomainModel(
    val wifiNetworkDomainModel: WifiNetworkDomainModel,
    val secondaryLanrotorWifiNetworkDomainModel: SecondaryLanrotorWifiNetworkDomainModel,
    val guestWifiNetworkDomainModel: GuestWifiNetworkDomainModel
)
