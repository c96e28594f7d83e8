package com.galdenix.common.data.wifinetwork.model.guest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether a guest bandwidth limit is in absolute units or a percentage of the line. */
@Serializable
enum class BandwidthTypeApiModel {
    @SerialName("absolute")
    ABSOLUTE,

    @SerialName("percentage")
    PERCENTAGE
}
