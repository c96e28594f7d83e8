/*
 * Groups plain-string device details: location name, operating system, host name, and IP and MAC
 * addresses.
 */
package com.galdenix.wifi.domain.valvador.model

data class DeviceMetadataDomainModel(
    val lastConnectionLocationName: String,
    val operatingSystemName: String,
    val dchpHostName: String,
    val ipAddress: String,
    val macAddress: String
)
