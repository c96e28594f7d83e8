/*
 * Serializable PPPoE settings: an enabled flag with username and password credentials.
 */
package com.galdenix.onboarding.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PppoeBluetoothModel(
    val enabled: Boolean,
    val username: String,
    val password: String
)
