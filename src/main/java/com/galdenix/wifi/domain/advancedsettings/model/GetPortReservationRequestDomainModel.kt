package com.galdenix.wifi.domain.advancedsettings.model

/**
 * Request for the port reservation of a device
 */
data class GetPortReservationRequestDomainModel(
    val deviceMacAddress: String,
    val externalPortNumber: Int
)
