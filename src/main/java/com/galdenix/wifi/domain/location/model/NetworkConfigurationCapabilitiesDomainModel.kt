/*
 * Bundles ten network-setting capabilities, each a LocationCapabilityDomainModel, into one
 * immutable value.
 */
package com.galdenix.wifi.domain.location.model

/**
 * As a data class, two instances are equal when every capability compares equal.
 */
data class NetworkConfigurationCapabilitiesDomainModel(
    val networkMode: LocationCapabilityDomainModel,
    val upnp: LocationCapabilityDomainModel,
    val igmpSnooping: LocationCapabilityDomainModel,
    val igmpProxy: LocationCapabilityDomainModel,
    val mldProxy: LocationCapabilityDomainModel,
    val multicastToUnicast: LocationCapabilityDomainModel,
    val dnsServers: LocationCapabilityDomainModel,
    val dhcp: LocationCapabilityDomainModel,
    val dhcpReservations: LocationCapabilityDomainModel,
    val portForward: LocationCapabilityDomainModel,
)
