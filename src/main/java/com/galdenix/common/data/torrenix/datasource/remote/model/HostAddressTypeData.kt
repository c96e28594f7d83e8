/*
 * Serializable enum of host address kinds, each read from and written to JSON as its lowercase
 * SerialName string.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HostAddressTypeData {

    @SerialName("ipv4")
    IP_V4,

    @SerialName("ipv6")
    IP_V6,

    /**
     * Domain names appear as "fqdn" in JSON.
     */
    @SerialName("fqdn")
    HOST_DOMAIN_NAME,
}
