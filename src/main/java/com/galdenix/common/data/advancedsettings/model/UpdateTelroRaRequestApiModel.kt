/*
 * Pairs a device MAC address and external port with a nested Payload of name, ports and protocol.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

data class UpdateTelroRaRequestApiModel(
    val deviceMacAddress: String,
    val externalPort: Int,
    val payload: Payload
) {
    /**
     * Only Payload is marked serializable.
     */
    @Serializable
    data class Payload(
        val name: String,
        val externalPort: Int,
        val internalPort: Int,
        val protocol: NetworkProtocolApiModel
    )
}
