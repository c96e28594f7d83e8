/*
 * Request flag deciding whether Bluetooth is enabled silently alongside location services.
 */
package com.galdenix.wifi.domain.core.model

data class EnableLocationServicesAndBluetoothRequestDomainModel(
    val shouldEnableBluetoothSilently: Boolean,
)
