/*
 * Pairs a device MAC address with the port forwarding details in one request.
 */
package com.galdenix.wifi.domain.advancedsettings.model

data class CreateTelroRaRequestDomainModel(
    val deviceMacAddress: String,
    val portForwardingDetails: PortForwardingDetailsDomainModel
)
