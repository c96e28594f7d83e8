package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The network mode the gateway is actually in; undefined while it is not known. */
@Serializable
enum class RealizedNetworkModeTypeApi {
    @SerialName("router")
    ROUTER,

    @SerialName("bridge")
    BRIDGE,

    @SerialName("undefined")
    UNDEFINED
}
