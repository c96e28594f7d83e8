package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The protocol a port forward or reservation applies to, as the cloud names it. */
@Serializable
enum class NetworkProtocolApiModel {
    @SerialName("tcp")
    TCP,

    @SerialName("udp")
    UDP,

    @SerialName("tcp_udp")
    TCP_AND_UDP
}
