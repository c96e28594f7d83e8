/*
 * Serializable keys for the real-time channel, decoded from JSON.
 */
package com.galdenix.wifi.data.realtimechannel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RealTimeChannelKeysApiModel(
    @SerialName("authKey")
    val authenticationKey: String,
    val subscribeKey: String,
)
