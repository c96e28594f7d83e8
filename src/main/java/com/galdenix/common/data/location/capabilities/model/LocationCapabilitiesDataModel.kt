/*
 * Groups a location's support state for many features into one immutable value. Every feature
 * except WPA modes is held as a LocationCapabilityDataModel, while wpaModes lists the
 * WpaModeDataModel values directly.
 */
package com.galdenix.common.data.location.capabilities.model

import com.galdenix.common.data.wifinetwork.model.secure.WpaModeDataModel

/**
 * All eighteen properties are required constructor parameters with no defaults, so a caller must
 * supply each one; as a data class, equality compares all of them.
 */
data class LocationCapabilitiesDataModel(
    val networkMode: LocationCapabilityDataModel,
    val upnp: LocationCapabilityDataModel,
    val igmpSnooping: LocationCapabilityDataModel,
    val igmpProxy: LocationCapabilityDataModel,
    val mldProxy: LocationCapabilityDataModel,
    val multicastToUnicast: LocationCapabilityDataModel,
    val dnsServers: LocationCapabilityDataModel,
    val dhcp: LocationCapabilityDataModel,
    val dhcpReservations: LocationCapabilityDataModel,
    val portForward: LocationCapabilityDataModel,
    val dnsCategoryBlocking: LocationCapabilityDataModel,
    val wpaModes: Collection<WpaModeDataModel>,
    val ispSpeedTest: LocationCapabilityDataModel,
    val nodeIspSpeedTest: LocationCapabilityDataModel,
    val deviceFreeze: LocationCapabilityDataModel,
    val multiPasswordSsid: LocationCapabilityDataModel,
    val meldaRo: LocationCapabilityDataModel,
    val appTime: LocationCapabilityDataModel
)
