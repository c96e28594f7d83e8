/*
 * Holds a network name and key; the security mode falls back to Unknown when not given.
 */
package com.galdenix.wifi.domain.setupnetwork.model

data class SetupWifiRequestDomainModel(
    val ssid: String,
    val encryptionKey: String,
    val wpaMode: WpaModeDomainModel = WpaModeDomainModel.Unknown
)
