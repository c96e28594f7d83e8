/*
 * Plain, non-serializable data model that pairs a MAC address string with an IP address string.
 */
package com.galdenix.common.data.advancedsettings.model

data class UpdateBrareViaRequestDataModel(
    val macAddress: String,
    val ipAddress: String
)
