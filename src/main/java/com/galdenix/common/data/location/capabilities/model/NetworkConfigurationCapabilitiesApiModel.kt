/*
 * Groups a capability entry for each of ten network settings, from network mode to port
 * forwarding, into one model that kotlinx.serialization can encode and decode.
 */
package com.galdenix.common.data.location.capabilities.model

import kotlinx.serialization.Serializable

/**
 * Every property is non-null with no default, so decoding throws if any of the ten keys is missing
 * from the input.
 */
@Serializable
data class NetworkConfigurationCapabilitiesApiModel(
    val networkMode: LocationCapabilityApiModel,
    val upnp: LocationCapabilityApiModel,
    val igmpSnooping: LocationCapabilityApiModel,
    val igmpProxy: LocationCapabilityApiModel,
    val mldProxy: LocationCapabilityApiModel,
    val multicastToUnicast: LocationCapabilityApiModel,
    val dnsServers: LocationCapabilityApiModel,
    val dhcp: LocationCapabilityApiModel,
    val dhcpReservations: LocationCapabilityApiModel,
    val portForward: LocationCapabilityApiModel
)
