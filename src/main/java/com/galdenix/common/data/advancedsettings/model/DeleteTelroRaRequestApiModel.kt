/*
 * Holds a device MAC address and an external port number as an Int.
 */
package com.galdenix.common.data.advancedsettings.model

data class DeleteTelroRaRequestApiModel(
    val deviceMacAddress: String,
    val externalPortNumber: Int
)
