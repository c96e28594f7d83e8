/*
 * Holds the same two real-time channel keys, with no serialization annotations.
 */
package com.galdenix.wifi.data.realtimechannel.model

data class RealTimeChannelKeysDataModel(
    val authenticationKey: String,
    val subscribeKey: String,
)
