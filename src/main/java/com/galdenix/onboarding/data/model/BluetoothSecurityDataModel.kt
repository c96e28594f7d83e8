/*
 * Pairs a required pairing token with an optional pairing pin.
 */
package com.galdenix.onboarding.data.model

data class BluetoothSecurityDataModel(
    val blePairingToken: String,
    val blePairingPin: String?,
)
