/*
 * Carries a key id and zone id, as strings, to delete a password.
 */
package com.galdenix.wifi.data.wifinetwork.model

data class WifiPasswordDeleteRequestApiModel(
    val keyId: String,
    val zoneId: String
)
