/*
 * Holds a BLE pairing PIN string that kotlinx.serialization reads from the key blePairingPin.
 */
package com.galdenix.common.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class NodeBlePairingPinResponseApiModel(
    val blePairingPin: String
)
