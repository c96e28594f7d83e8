/*
 * Lists a device's connection states for kotlinx.serialization, read from the lowercase strings
 * connected, disconnected and unavailable.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConnectionStateApiModel {
    @SerialName("connected") CONNECTED,
    @SerialName("disconnected") DISCONNECTED,
    @SerialName("unavailable") UNAVAILABLE
}
