/*
 * Node identifier and BLE pairing token for a pairing-PIN request, without serialization
 * annotations.
 */
package com.galdenix.common.data.node.model

data class NodeBlePairingPinRequestDataModel(
    val nodeId: String,
    val blePairingToken: String
)
