/*
 * Immutable value pairing a device's MAC address with an image URL and selection flag.
 */
package com.galdenix.wifi.domain.timeout.model

data class DeviceTimeoutDomainModel(
    val macAddress: String,
    val imageUrl: String,
    val isSelected: Boolean
)
