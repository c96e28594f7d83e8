/*
 * Pairs a node identifier with its BLE pairing PIN.
 */
package com.galdenix.common.data.node.model

data class NodeBlePairingPinDataModel(
    val nodeId: String,
    val blePairingPin: String
)
