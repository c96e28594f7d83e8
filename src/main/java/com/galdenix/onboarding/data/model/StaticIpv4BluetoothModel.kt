/*
 * Serializable static IPv4 settings; secondaryDns has a null default, so decoding accepts input
 * without it.
 */
package com.galdenix.onboarding.data.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticIpv4BluetoothModel(
    val enabled: Boolean,
    val ip: String,
    val subnet: String,
    val gateway: String,
    val primaryDns: String,
    val secondaryDns: String? = null
)
