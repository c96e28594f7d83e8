/*
 * IPv6 is either off with no data, or on with four addresses held as plain strings.
 */
package com.galdenix.wifi.domain.advancedsettings.model

sealed class IpV6TypeConfigurationDomainModel {
    object Disabled: IpV6TypeConfigurationDomainModel()
    data class Enabled(
        val ipAddress: String,
        val gateway: String,
        val primaryDns: String,
        val secondaryDns: String
    ): IpV6TypeConfigurationDomainModel()
}
