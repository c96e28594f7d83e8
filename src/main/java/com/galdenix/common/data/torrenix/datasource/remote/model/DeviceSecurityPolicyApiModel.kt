/*
 * Pairs a device MAC address, read from JSON key "mac", with its security policy, and both are
 * required.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceSecurityPolicyApiModel(
    @SerialName("mac")
    val macAddress: String,
    val securityPolicy: SecurityPolicyApiModel
)
