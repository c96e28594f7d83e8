/*
 * Traffic directions for a host address; SerialName makes each constant read and write as a
 * lowercase string such as "inbound".
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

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
