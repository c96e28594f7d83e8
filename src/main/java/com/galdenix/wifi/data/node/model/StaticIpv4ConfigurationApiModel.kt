/*
 * Serializable static IPv4 settings; secondaryDns defaults to null, so decoding accepts input that
 * lacks that field.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticIpv4ConfigurationApiModel(
    val enabled: Boolean,
    val ip: String,
    val subnet: String,
    val gateway: String,
    val primaryDns: String,
    val secondaryDns: String? = null
)
