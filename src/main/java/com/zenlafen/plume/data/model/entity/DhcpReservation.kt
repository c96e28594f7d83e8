package com.zenlafen.plume.data.model.entity

/** A fixed address that the network's DHCP server keeps for a device (networkConfiguration/dhcpReservations). */
class DhcpReservation {
    @JvmField
    var hostName: String? = null

    @JvmField
    var ip: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var mac: String? = null
}
