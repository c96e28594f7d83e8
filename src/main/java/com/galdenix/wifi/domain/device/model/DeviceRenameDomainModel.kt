/*
 * Pairs a device's MAC address with the name to give it.
 */
package com.galdenix.wifi.domain.device.model

data class DeviceRenameDomainModel(
    val macAddress: String,
    val newName: String
)
