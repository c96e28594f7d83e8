/*
 * Wraps a list of device entries together with the network-wide context they are shown in: WPA
 * mode, location time zone, approval category, MAC randomization settings, device type data and
 * mode flags.
 */
package app.approval

import device.RandomizedMacAddressSettings
import devicetype.DeviceTypeInformation
import wifinetwork.PrimarySecondaryNetworks
import wifinetwork.WpaMode

/**
 * One category value applies to the whole devices list.
 */
data class DeviceListInformationResponseDomainModel(
    val wpaMode: WpaMode,
    val locationTimeZone: String,
    val devices: List<DeviceListInformationDomainModel>,
    val category: ApprovalStatus,
    val randomizedMacAddressSettings: RandomizedMacAddressSettings,
    val deviceTypeInformation: DeviceTypeInformation,
    val isBasicMode: Boolean,
    val isMultiPasswordSsidSupported: Boolean,
    val primarySecondaryNetworks: PrimarySecondaryNetworks
)
