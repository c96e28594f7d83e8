/*
 * Serializable request pairing a node identifier with a BLE pairing token.
 */
package com.galdenix.common.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class NodeBlePairingPinRequestApiModel(
    var nodeId: String,
    val blePairingToken: String
)
