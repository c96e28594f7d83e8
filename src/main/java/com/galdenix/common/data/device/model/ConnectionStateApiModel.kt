/*
 * Maps the lowercase JSON connection state names "connected", "disconnected" and "unavailable"
 * onto enum constants through SerialName.
 */
package com.galdenix.common.data.device.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Device connection status
 */
@Serializable
enum class ConnectionStateApiModel {
    @SerialName("connected")
    CONNECTED,
    @SerialName("disconnected")
    DISCONNECTED,
    @SerialName("unavailable")
    UNAVAILABLE
}
