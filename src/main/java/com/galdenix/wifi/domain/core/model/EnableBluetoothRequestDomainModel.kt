/*
 * Request carrying one flag saying whether Bluetooth should be enabled silently.
 */
package com.galdenix.wifi.domain.core.model

data class EnableBluetoothRequestDomainModel(
    val shouldEnableBluetoothSilently: Boolean,
)
