package com.galdenix.wifi.domain.deviceinternetspeed.model

/**
 * Association of device internet speed information with other context-based like the node name,
 * timezone, etc.
 */
data class DeviceInternetSpeedResultDomainModel(
    val deviceInternetSpeed: DeviceInternetSpeedDomainModel,
    val nodeName: String = "",
    val locationTimeZone: String = ""
)
