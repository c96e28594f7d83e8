/*
 * Groups nullable Capability entries for network features; each defaults to null, so a feature
 * missing from decoded data stays null.
 */
package com.galdenix.common.data.model.capabilities

import kotlinx.serialization.Serializable

@Serializable
class NetworkConfiguration {
    var networkMode: Capability? = null
    var upnp: Capability? = null
    var dnsServers: Capability? = null
    var dhcpReservations: Capability? = null
    var portForward: Capability? = null
    var dhcp: Capability? = null
}
