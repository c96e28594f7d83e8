/*
 * Pairs a device MAC address with its port-forwarding details.
 */
package com.galdenix.common.data.advancedsettings.model

data class UpdateTelroRaRequestDataModel(
    val deviceMacAddress: String,
    val portForwardingDetails: PortForwardingDetailsDataModel
)
