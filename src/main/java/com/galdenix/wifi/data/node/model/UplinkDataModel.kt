/*
 * Uplink settings without serialization; same fields as the API model, with qos named
 * qualityOfService.
 */
package com.galdenix.wifi.data.node.model

data class UplinkDataModel(
    val enabled: Boolean,
    val bridgeName: String? = null,
    val hardwarePort: String? = null,
    val vlan: Int,
    val qualityOfService: Int? = null
)
