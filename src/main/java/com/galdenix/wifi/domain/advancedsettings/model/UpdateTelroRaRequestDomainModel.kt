/*
 * Request value binding one port forwarding rule to a device MAC address.
 */
package com.galdenix.wifi.domain.advancedsettings.model

data class UpdateTelroRaRequestDomainModel(
    val deviceMacAddress: String,
    val portForwardingDetails: PortForwardingDetailsDomainModel,
)
