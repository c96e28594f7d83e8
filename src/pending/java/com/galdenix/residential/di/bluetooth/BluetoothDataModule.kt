/*
 * Wires Bluetooth access: an adapter provider reads the manager on demand, and the orchestrator
 * gets that provider plus context, the global logger and a string-to-UUID parser.
 */
@file:JvmName("BluetoothDataModule")

package com.galdenix.residential.di.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.galdenix.common.data.device.BluetoothOrchestrator
import com.galdenix.common.logger.globalLogger
import java.util.UUID

/**
 * The adapter is read on every invocation and can be null where the device has no Bluetooth.
 */
fun provideBluetoothAdapterProvider(
    bluetoothManager: BluetoothManager
): () -> BluetoothAdapter? = { bluetoothManager.adapter }

/**
 * UUID.fromString throws IllegalArgumentException on malformed input, and this lambda does not
 * catch it.
 */
fun provideBluetoothOrchestrator(
    bluetoothAdapterProvider: () -> BluetoothAdapter?,
    applicationContext: Context
): BluetoothOrchestrator = BluetoothOrchestrator(
    bluetoothAdapterProvider,
    applicationContext,
    globalLogger(),
    { uuidStringValue: String ->
        UUID.fromString(uuidStringValue)
    }
)
