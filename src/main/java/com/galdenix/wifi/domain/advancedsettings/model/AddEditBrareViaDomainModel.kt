/*
 * Immutable value holding a MAC address, IP address, name, port-forwarding list, a
 * reservation-exists flag and a nullable subnet.
 */
package com.galdenix.wifi.domain.advancedsettings.model

data class AddEditBrareViaDomainModel(
    val macAddress: String,
    val ipAddress: String,
    val name: String,
    val portForwardingDetails: List<PortForwardingDetailsDomainModel>,
    val reservationExists: Boolean,
    val ipSubnet: String?
)
