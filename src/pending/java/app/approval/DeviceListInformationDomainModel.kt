/*
 * Holds one device's entry for a device list: its network identity, owner, network, last
 * connection, make and model, status flags, freeze and timeout states, and access zone. Every
 * field is a read-only val, so a changed status means building a new instance.
 */
package app.approval

import device.Device
import timeout.DeviceTimeoutState
import network.NetworkId
import freeze.FreezeStateDomain

/**
 * As a data class, equality and copy cover every field, so two entries with the same macAddress
 * are unequal if any status, such as isConnected or freezeState, differs.
 */
data class DeviceListInformationDomainModel(
    val macAddress: String,
    val hostName: String,
    val name: String,
    val ipAddress: String,
    val iconResourceName: String,
    val personId: String,
    val personImageUrl: String,
    val networkId: NetworkId,
    val personName: String,
    val operatingSystemName: String,
    val lastConnectedLocationName: String,
    val lastConnectedAtTimestamp: Long,
    val category: String,
    val brand: String,
    val model: String,
    val isConnected: Boolean,
    val isCurrentDevice: Boolean,
    val isRandomMacEnabled: Boolean,
    val isPrimaryDevice: Boolean,
    val isNetworkAccessLimited: Boolean,
    val freezeState: FreezeStateDomain,
    val timeoutStateDomainModel: DeviceTimeoutState,
    val vendorTypeIdentified: Boolean,
    val customerTypeIdentified: Boolean,
    val accessZoneType: Device.AccessZoneType,
    val isConnectedToFlex: Boolean
)
