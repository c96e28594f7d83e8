package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The network mode the user asked for (router, bridge, or let the cloud choose). */
@Serializable
enum class ProvisionedNetworkModeTypeApi {
    @SerialName("auto")
    AUTO,

    @SerialName("router")
    ROUTER,

    @SerialName("bridge")
    BRIDGE
}
