/*
 * Serializable body of a Wi-Fi setup request, where networkId defaults to an empty string and
 * wpaMode may be null.
 */
package com.galdenix.common.data.wifinetwork.model

import kotlinx.serialization.Serializable

@Serializable
class SetupWiFiRequestApiModel(
    val networkId: String? = "",
    val ssid: String,
    val encryptionKey: String,
    val wpaMode: WpaModeApiModel?
)
