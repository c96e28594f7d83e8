/*
 * Request data for a port reservation, identified by the device MAC address and external port
 * number.
 */
package com.galdenix.common.data.advancedsettings.model

data class GetPortReservationRequestDataModel(
    val deviceMacAddress: String,
    val externalPortNumber: Int,
)
