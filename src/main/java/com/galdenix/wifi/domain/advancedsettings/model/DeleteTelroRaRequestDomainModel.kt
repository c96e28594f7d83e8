/*
 * Names what to delete by device MAC address and external port number.
 */
package com.galdenix.wifi.domain.advancedsettings.model

data class DeleteTelroRaRequestDomainModel(
    val deviceMacAddress: String,
    val externalPortNumber: Int
)
