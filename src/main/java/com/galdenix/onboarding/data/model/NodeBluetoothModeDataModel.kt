/*
 * Splits a node's Bluetooth mode into configurable, which also carries a pairing token, and
 * non-configurable; both expose nodeId.
 */
package com.galdenix.onboarding.data.model

sealed class NodeBluetoothModeDataModel(open val nodeId: String) {
    data class Configurable(override val nodeId: String, val pairingToken: String) :
        NodeBluetoothModeDataModel(nodeId)

    data class NonConfigurable(override val nodeId: String) :
        NodeBluetoothModeDataModel(nodeId)
}
