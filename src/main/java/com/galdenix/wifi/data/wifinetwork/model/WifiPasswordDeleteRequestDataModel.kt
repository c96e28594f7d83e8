/*
 * Holds the same two string ids as the API delete request.
 */
package com.galdenix.wifi.data.wifinetwork.model

data class WifiPasswordDeleteRequestDataModel(
    val keyId: String,
    val zoneId: String
)
