/*
 * Pairs a device MAC address with a payload that holds a name, external and internal port numbers,
 * and a protocol.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

data class CreateTelroRaRequestApiModel(
    val deviceMacAddress: String,
    val payload: Payload
) {

    /**
     * Only Payload is marked serializable; the outer class is not.
     */
    @Serializable
    data class Payload(
        val name: String,
        val externalPort: Int,
        val internalPort: Int,
        val protocol: NetworkProtocolApiModel
    )
}
