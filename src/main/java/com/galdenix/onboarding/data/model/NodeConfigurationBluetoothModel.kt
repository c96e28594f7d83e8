/*
 * Serializable node configuration with a required WAN connection type and optional PPPoE,
 * data-service and static IPv4 sections defaulting to null.
 */
package com.galdenix.onboarding.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NodeConfigurationBluetoothModel(
    val wanConnectionType: String,
    val PPPoE: PppoeBluetoothModel? = null,
    val DataService: UplinkBluetoothModel? = null,
    val staticIPv4: StaticIpv4BluetoothModel? = null
)
