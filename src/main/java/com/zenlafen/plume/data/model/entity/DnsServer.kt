package com.zenlafen.plume.data.model.entity

/**
 * A body of the Customers API (CustomerApi): the location's DNS servers; [enabled] false means
 * the ISP's servers are used (`PUT …/networkConfiguration/dnsServers`).
 */
class DnsServer {
    @JvmField var primaryDns: String? = null
    @JvmField var secondaryDns: String? = null
    @JvmField var enabled: Boolean? = null
}
