/*
 * Serializable record of a MAC, IP and name whose portForwards list decodes to null when absent.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

@Serializable
data class BrareViaApiModel(
    val mac: String,
    val ip: String,
    val name: String,
    val portForwards: List<PortForwardingDetailsApiModel>? = null
)
