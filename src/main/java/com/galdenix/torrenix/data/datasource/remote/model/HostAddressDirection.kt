/*
 * Maps the lowercase JSON strings "inbound", "outbound", "none" and "bidirectional" to constants;
 * with default Json settings, other strings fail to decode.
 */
package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HostAddressDirection {
    @SerialName("inbound")
    INBOUND,

    @SerialName("outbound")
    OUTBOUND,

    @SerialName("none")
    NONE,

    @SerialName("bidirectional")
    BIDIRECTIONAL,
}
