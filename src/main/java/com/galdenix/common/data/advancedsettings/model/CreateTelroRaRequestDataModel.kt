/*
 * Pairs a device MAC address with a PortForwardingDetailsDataModel value.
 */
package com.galdenix.common.data.advancedsettings.model

data class CreateTelroRaRequestDataModel(
    val deviceMacAddress: String,
    val portForwardingDetails: PortForwardingDetailsDataModel
)
