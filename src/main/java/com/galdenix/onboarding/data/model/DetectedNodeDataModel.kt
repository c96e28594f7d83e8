/*
 * Describes a detected node whose pairing details can change only through a guarded setter, and
 * derives from those details whether the node is configurable.
 */
package com.galdenix.onboarding.data.model

data class DetectedNodeDataModel(
    val nodeId: String,
    val status: DetectedNodeStateDataModel,
    val bluetoothDeviceIdentifier: String?,
    private var bleSecurityInformation: BluetoothSecurityDataModel?,
    val signalStrength: Int?,
    val nodeNickname: String
) {
    /**
     * True only when a non-blank pin is stored and the status is Claimed.
     */
    val isConfigurable: Boolean
        get() = doesHavePairingPin && status == DetectedNodeStateDataModel.Claimed

    val doesHavePairingPin: Boolean
        get() {
            // Missing details or a null pin both give false.
            return this.safeBleSecurityInformation?.blePairingPin?.isNotNullOrBlank() ?: false
        }

    // Replaces the stored pairing details only when the new value has a pin or carries a different token.
    var safeBleSecurityInformation: BluetoothSecurityDataModel?
        get() = bleSecurityInformation
        set(newValue) {
            // Example: a pin is stored and an update arrives with a blank pin and the same token,
            // so the old details are kept; a different token or null replaces them.
            if (newValue?.blePairingPin.isNotNullOrBlank()) {
                bleSecurityInformation = newValue
            } else if (newValue?.blePairingToken != bleSecurityInformation?.blePairingToken) {
                bleSecurityInformation = newValue
            }
        }

}
