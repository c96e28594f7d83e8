/*
 * One Bluetooth sighting of a node, with raw beacon bytes and signal strength.
 */
package com.galdenix.onboarding.data.model

data class NodeBluetoothDataModel(
    val deviceIdentifier: String,
    val beaconData: ByteArray,
    val signalStrength: Int
)
