/*
 * Gathers per-feature capability values for a location into one record with read-only properties:
 * each network feature gets a LocationCapabilityDomainModel, and supported WPA modes come as a
 * collection.
 */
package com.galdenix.wifi.domain.location.model

import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel

/**
 * All properties except wpaModes share the LocationCapabilityDomainModel type, seventeen in all.
 * wpaModes is a Collection, so it can hold zero or many modes. As a data class, equals, hashCode
 * and copy cover all eighteen properties, and wpaModes is compared through its collection's own
 * equals.
 */
data class LocationCapabilitiesDomainModel(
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
    val dnsCategoryBlocking: LocationCapabilityDomainModel,
    val wpaModes: Collection<WpaModeDomainModel>,
    val ispSpeedTest: LocationCapabilityDomainModel,
    val nodeIspSpeedTest: LocationCapabilityDomainModel,
    val deviceFreeze: LocationCapabilityDomainModel,
    val multiPasswordSsid: LocationCapabilityDomainModel,
    val meldaRo: LocationCapabilityDomainModel,
    val appTime: LocationCapabilityDomainModel,
)
