/*
 * Result of changing advanced configuration: success, or one of two pairing failures.
 */
package com.galdenix.wifi.domain.advancedsettings.model

sealed class ModifyNodeAdvancedConfigurationResponseDomainModel {
    /**
     * Only failure case that carries data, namely the Bluetooth service state.
     */
    data class PairingFailedServiceError(
        val bluetoothServiceState: BluetoothServiceStateDomainModel,
    ) : ModifyNodeAdvancedConfigurationResponseDomainModel()

    object PairingFailedWriteError : ModifyNodeAdvancedConfigurationResponseDomainModel()
    object Success : ModifyNodeAdvancedConfigurationResponseDomainModel()
}
