/*
 * Writes a byte array through the orchestrator and reports success or failure to a listener,
 * either from the write's callback or immediately when the write cannot start.
 */
package com.galdenix.common.data.characteristic

import bluetoothcharacteristic.CharacteristicWriter
import bluetoothcharacteristic.OnBluetoothCharacteristicValueListener
import bluetootherrors.BluetoothErrors
import com.galdenix.common.data.device.BluetoothDeviceDataClient
import com.galdenix.common.data.device.BluetoothOrchestrator
import javax.inject.Inject

class BluetoothCharacteristicDataClient @Inject constructor(
    bluetoothDeviceDataClient: BluetoothDeviceDataClient,
    private val bluetoothOrchestrator: BluetoothOrchestrator
) : CharacteristicWriter {

    override fun writeCharacteristicValue(
        deviceIdentifier: String,
        characteristicValue: ByteArray,
        onBluetoothCharacteristicValueListener: OnBluetoothCharacteristicValueListener
    ) {
        // Fixed UUID handed back to the listener on success.
        val characteristicUuid = "e5e01504-fe71-4a90-9898-376fa622de9c"
        // The callback reports whether the started write went through
        val initiatedWrite = bluetoothOrchestrator.writeCharacteristic(characteristicValue) { success ->
            if (success) {
                // Echoes the value that was passed in, not one read back from the device.
                onBluetoothCharacteristicValueListener.onCharacteristicValue(
                    characteristicUuid,
                    characteristicValue
                )
            } else {
                onBluetoothCharacteristicValueListener.onError(BluetoothErrors.characteristicWriteFailed)
            }
        }
        // The write could not be started at all
        if (!initiatedWrite) {
            // onError from here and from the callback use the same error, so the listener cannot
            // tell which path failed.
            onBluetoothCharacteristicValueListener.onError(BluetoothErrors.characteristicWriteFailed)
        }
    }
}
