package com.galdenix.wifi.domain.torrenix.model.hostaddress

/**
 * Tells how a host address string is to be read, IP or domain.
 */
enum class HostAddressType {

    /** IP address */
    IP_ADDRESS,

    /** Domain host name, i.e example.com */
    HOST_DOMAIN_NAME
}
