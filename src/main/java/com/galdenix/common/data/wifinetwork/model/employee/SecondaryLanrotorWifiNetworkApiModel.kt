/*
 * Serializable secondary network entry in which the JSON keys vapType, enable and encryptionKey
 * map to renamed properties.
 */
package com.galdenix.common.data.wifinetwork.model.employee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SecondaryLanrotorWifiNetworkApiModel(
    val networkId: String,
    @SerialName("vapType")
    val virtualAccessPointType: String,
    @SerialName("enable")
    val isEnabled: Boolean? = null,
    @SerialName("encryptionKey")
    val password: String,
    val ssid: String,
    val accessZone: String,
    val wpaMode: String,
)
