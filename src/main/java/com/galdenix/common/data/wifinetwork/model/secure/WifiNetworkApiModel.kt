/*
 * Serializable Wi-Fi network record holding identifiers, SSID, password, private-mode flag and WPA
 * mode.
 */
package com.galdenix.common.data.wifinetwork.model.secure

import com.galdenix.common.data.wifinetwork.model.WpaModeApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WifiNetworkApiModel(
    val id: String,
    @SerialName("encryptionKey")
    val password: String,
    val ssid: String,
    val locationId: String,
    val privateMode: Boolean,
    val wpaMode: WpaModeApiModel
)
