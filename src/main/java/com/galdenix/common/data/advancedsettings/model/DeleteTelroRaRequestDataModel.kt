package com.galdenix.common.data.advancedsettings.model

/**
 * Fields match DeleteTelroRaRequestApiModel one for one, including externalPortNumber as
 * Int.
 */
data class DeleteTelroRaRequestDataModel(
    val deviceMacAddress: String,
    val externalPortNumber: Int
)
