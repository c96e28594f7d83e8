/*
 * Holds uplink settings; vlan is required, other optional fields default to null.
 */
package com.galdenix.wifi.domain.node.model

data class UplinkDomainModel(
    val enabled: Boolean,
    val bridgeName: String? = null,
    val hardwarePort: String? = null,
    val vlan: Int,
    val qualityOfService: Int? = null
)
