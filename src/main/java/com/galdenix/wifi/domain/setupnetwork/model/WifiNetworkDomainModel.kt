/*
 * Groups one network's identifier, password, name, location identifier and private-mode flag in
 * one value.
 */
package com.galdenix.wifi.domain.setupnetwork.model

@Suppress("SpellCheckingInspection")
data class WifiNetworkDomainModel(
    val id: String,
    val password: String,
    val ssid: String,
    val locationId: String,
    val privateMode: Boolean
)
