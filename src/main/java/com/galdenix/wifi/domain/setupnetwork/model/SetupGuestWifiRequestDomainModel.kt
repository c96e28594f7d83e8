/*
 * Holds the guest network name, an on/off flag and a usage limit given as a percentage.
 */
package com.galdenix.wifi.domain.setupnetwork.model

data class SetupGuestWifiRequestDomainModel(
    val ssid: String,
    val enableGuestWifi: Boolean,
    val wifiUsageLimitPercentage: Int
)
