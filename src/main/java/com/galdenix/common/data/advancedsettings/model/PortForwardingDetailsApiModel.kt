/*
 * Serializable port forwarding entry as sent to or received from the API, with the protocol kept
 * as its API model type.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

@Serializable
data class PortForwardingDetailsApiModel(
    val name: String,
    val externalPort: Int,
    val internalPort: Int,
    val protocol: NetworkProtocolApiModel
)
