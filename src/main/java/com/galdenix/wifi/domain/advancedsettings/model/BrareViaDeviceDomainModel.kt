/*
 * Describes a device by MAC and name, with its connection state, last-connection time and whether
 * it is this device.
 */
package com.galdenix.wifi.domain.advancedsettings.model

data class BrareViaDeviceDomainModel(
    val macAddress: String,
    val name: String,
    val isConnected: Boolean,
    val lastConnectedAt: Long,
    val isThisDevice: Boolean
)
