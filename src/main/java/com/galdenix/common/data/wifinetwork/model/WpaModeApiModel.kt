/*
 * Lists Wi-Fi security modes, and kotlinx.serialization reads and writes each constant by its
 * SerialName string rather than by the Kotlin constant name.
 */
package com.galdenix.common.data.wifinetwork.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class WpaModeApiModel {
    @SerialName("open")
    OPEN,

    @SerialName("psk")
    PSK,

    @SerialName("psk-mixed")
    WPA1_WPA2,

    @SerialName("sae")
    WPA3,

    @SerialName("sae-mixed")
    WPA2_WPA3,

    @SerialName("psk2")
    WPA2,

    @SerialName("wpa2-psk")
    WPA2_PSK,
}
