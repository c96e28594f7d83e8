/*
 * Enumerates a device's connection state, which Gson reads from the lowercase JSON strings
 * "connected" and "disconnected".
 */
package com.galdenix.common.data.devicelegacy.model

import com.google.gson.annotations.SerializedName

internal enum class ConnectionStateApiModel {

    @SerializedName("connected")
    CONNECTED,

    @SerializedName("disconnected")
    DISCONNECTED
}
