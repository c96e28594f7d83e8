/*
 * Holds six optional Capability entries for network settings. Each starts as null, so callers must
 * null-check an entry before reading its disabled or reason.
 */
package com.zenlafen.plume.domain.entities.capabilities

class NetworkConfiguration {
    var dhcp: Capability? = null

    var dhcpReservations: Capability? = null

    var dnsServers: Capability? = null

    var networkMode: Capability? = null

    var portForward: Capability? = null

    var upnp: Capability? = null
}
