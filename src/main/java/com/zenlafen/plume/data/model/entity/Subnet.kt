package com.zenlafen.plume.data.model.entity

/** The network's LAN subnet (networkConfiguration/dhcp), e.g. "192.168.1.0/24". */
class Subnet {
    @JvmField
    var subnet: String? = null
}
