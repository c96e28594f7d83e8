/*
 * Immutable request value pairing a MAC address string with an IP address string; neither is
 * validated here.
 */
package com.galdenix.wifi.domain.advancedsettings.model

data class UpdateBrareViaRequestDomainModel(
    val macAddress: String,
    val ipAddress: String,
)
