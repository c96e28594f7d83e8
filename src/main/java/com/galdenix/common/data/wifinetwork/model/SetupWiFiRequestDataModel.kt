/*
 * Wi-Fi setup values without a networkId, where wpaMode must be non-null.
 */
package com.galdenix.common.data.wifinetwork.model

import com.galdenix.common.data.wifinetwork.model.secure.WpaModeDataModel

data class SetupWiFiRequestDataModel(
    val ssid: String,
    val encryptionKey: String,
    val wpaMode: WpaModeDataModel,
)
