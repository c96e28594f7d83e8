/*
 * Serializable uplink settings; decoding requires enabled and vlan, and the other fields default
 * to null.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class UplinkConfigurationApiModel(
    val enabled: Boolean,
    val bridgeName: String? = null,
    val hardwarePort: String? = null,
    val vlan: Int,
    val qos: Int? = null
)
