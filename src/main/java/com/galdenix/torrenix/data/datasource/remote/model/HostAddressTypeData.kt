/*
 * Serializes the address kind as "ipv4", "ipv6" or "fqdn", so the constant names never appear in
 * JSON.
 */
package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HostAddressTypeData {
    @SerialName("ipv4")
    IP_V4,

    @SerialName("ipv6")
    IP_V6,

    @SerialName("fqdn")
    HOST_DOMAIN_NAME,
}
