/*
 * Lists five exclusive Bluetooth readiness states as singleton objects, so a when expression over
 * the sealed class must handle each one.
 */
package com.galdenix.wifi.domain.advancedsettings.model

sealed class BluetoothServiceStateDomainModel {
    object BluetoothUnsupported : BluetoothServiceStateDomainModel()
    object BluetoothDisabled : BluetoothServiceStateDomainModel()
    object NeedLocationPermission : BluetoothServiceStateDomainModel()
    object LocationDisabled : BluetoothServiceStateDomainModel()
    object BluetoothReady : BluetoothServiceStateDomainModel()
}
