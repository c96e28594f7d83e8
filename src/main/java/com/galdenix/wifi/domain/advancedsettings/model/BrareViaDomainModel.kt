/*
 * Ties a device's MAC, IP address and name to its list of port-forwarding entries.
 */
package com.galdenix.wifi.domain.advancedsettings.model

data class BrareViaDomainModel(
    val macAddress: String,
    val ipAddress: String,
    val name: String,
    val portForwardingDetails: List<PortForwardingDetailsDomainModel>,
)
