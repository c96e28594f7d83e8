package com.zenlafen.plume.data.model.entity

import com.zenlafen.plume.domain.entity.summary.SummaryResponse.NetworkMode

/**
 * A body of the Customers API (CustomerApi): the location's home network configuration
 * (`GET …/networkConfiguration/home`): the network mode assigned at provisioning and the one in
 * operation, the LAN subnet as its first three octets ("192.168.1"), the DNS servers and UPnP.
 */
class NetworkConfig {
    @JvmField var networkModeProvisioned: NetworkMode = NetworkMode.UNDEFINED
    @JvmField var networkModeRealized: NetworkMode? = null
    @JvmField var subnet: String? = null
    @JvmField var dnsServers: DnsServer = DnsServer()
    @JvmField var upnp: UPnP = UPnP()
}
