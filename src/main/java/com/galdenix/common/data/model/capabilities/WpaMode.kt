package com.galdenix.common.data.model.capabilities

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings differ from the constant names; keep each string with its constant.
 */
enum class WpaMode {
    @SerializedName("open")
    OPEN,
    @SerializedName("psk-mixed")
    WPA1_WPA2,
    @SerializedName("sae-mixed")
    WPA2_WPA3,
    @SerializedName("psk2")
    WPA2,
    @SerializedName("psk")
    PSK,
    @SerializedName("sea")
    SEA,
}
