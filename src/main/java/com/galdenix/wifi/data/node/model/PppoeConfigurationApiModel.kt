/*
 * Serializable PPPoE settings sent over the API: an enabled flag plus the username and password.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class PppoeConfigurationApiModel(
    val enabled: Boolean,
    val username: String,
    val password: String
)
