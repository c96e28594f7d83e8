package com.galdenix.common.data.wifinetwork.model.employee

/**
 * Secondary network values with a non-null enabled flag and no zone or mode fields.
 */
data class SecondaryLanrotorWifiNetworkDataModel(
    val networkId: String,
    val ssid: String,
    val password: String,
    val isEnabled: Boolean,
)
