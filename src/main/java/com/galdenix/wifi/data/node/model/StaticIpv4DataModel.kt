/*
 * The same static IPv4 fields without serialization; callers must pass secondaryDns explicitly,
 * even when it is null.
 */
package com.galdenix.wifi.data.node.model

data class StaticIpv4DataModel(
    val enabled: Boolean,
    val ip: String,
    val subnet: String,
    val gateway: String,
    val primaryDns: String,
    val secondaryDns: String?
)
