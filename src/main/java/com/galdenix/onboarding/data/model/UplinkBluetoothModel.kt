/*
 * Serializable uplink settings whose keys are literally VLAN and QoS; QoS may be absent, decoding
 * as null.
 */
package com.galdenix.onboarding.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UplinkBluetoothModel(
    val enabled: Boolean,
    val VLAN: Int,
    val QoS: Int? = null
)
