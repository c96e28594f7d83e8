/*
 * Tags a LAN address string as IPv4 or IPv6; no format check happens here.
 */
package com.galdenix.wifi.domain.outsidehomeprotection.model

sealed class LanIpAddressDomainModel {
    data class LanIpV4(val ipV4Address: String) : LanIpAddressDomainModel()
    data class LanIpV6(val ipV6Address: String) : LanIpAddressDomainModel()
}
