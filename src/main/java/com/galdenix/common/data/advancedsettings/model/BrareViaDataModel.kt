/*
 * Groups a MAC address, IP address and name with their port forwarding details.
 */
package com.galdenix.common.data.advancedsettings.model

data class BrareViaDataModel (
    val macAddress: String,
    val ipAddress: String,
    val name: String,
    val portForwardingDetails:List<PortForwardingDetailsDataModel>
)
