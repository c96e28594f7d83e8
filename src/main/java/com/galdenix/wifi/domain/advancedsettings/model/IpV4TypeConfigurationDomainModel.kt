/*
 * Closed set of IPv4 setups: a static IP case with no data, a case with only a DNS pair, or a
 * fully specified one.
 */
package com.galdenix.wifi.domain.advancedsettings.model

sealed class IpV4TypeConfigurationDomainModel {
    object StaticIp: IpV4TypeConfigurationDomainModel()

    data class ServiceProvided(
        val primaryDns: IpAddressV4,
        val secondaryDns: IpAddressV4
    ): IpV4TypeConfigurationDomainModel()

    /**
     * Only case that also carries the address, subnet mask and gateway alongside both DNS servers.
     */
    data class UserDefined(
        val ipAddress: IpAddressV4,
        val subnetMask: IpAddressV4,
        val gateway: IpAddressV4,
        val primaryDns: IpAddressV4,
        val secondaryDns: IpAddressV4
    ): IpV4TypeConfigurationDomainModel()
}
