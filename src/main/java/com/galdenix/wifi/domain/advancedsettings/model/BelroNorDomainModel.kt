/*
 * Pairs a custom-DNS flag with a required primary and an optional secondary server.
 */
package com.galdenix.wifi.domain.advancedsettings.model

data class BelroNorDomainModel(
    val isCustomDnsEnabled: Boolean,
    val primaryDns: String,
    val secondaryDns: String?
)
