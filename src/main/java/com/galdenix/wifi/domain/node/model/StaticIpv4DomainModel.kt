/*
 * Holds static IPv4 settings as strings; secondary DNS defaults to null.
 */
package com.galdenix.wifi.domain.node.model

data class StaticIpv4DomainModel(
    val enabled: Boolean,
    val ip: String,
    val subnet: String,
    val gateway: String,
    val primaryDns: String,
    val secondaryDns: String? = null
)
