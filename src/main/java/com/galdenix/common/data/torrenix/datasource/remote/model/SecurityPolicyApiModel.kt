/*
 * Describes a security policy as JSON for kotlinx.serialization, mapping wire keys like
 * "secureAndProtect" onto Kotlin property names, with an optional nested block of settings for all
 * devices.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing "content" or "appliesToAllDevices" keys decode to an empty set or null, but both
 * protection flags have no default, so decoding fails without them.
 */
@Serializable
data class SecurityPolicyApiModel(
    val content: Set<ContentApiModel> = emptySet(),
    @SerialName("secureAndProtect")
    val isOnlineProtectionEnabled: Boolean,
    @SerialName("iotProtect")
    val isAdvancedIotProtectionEnabled: Boolean,
    @SerialName("appliesToAllDevices")
    val allDevicesSettings: AppliesToAllDevices? = null,
) {

    /**
     * Repeats the policy's two protection keys with the same wire names, and all four flags are
     * required.
     */
    @Serializable
    data class AppliesToAllDevices(
        val workAppropriate: Boolean,
        @SerialName("adBlocking")
        val isAdBlockingEnabled: Boolean,
        @SerialName("secureAndProtect")
        val isOnlineProtectionEnabled: Boolean,
        @SerialName("iotProtect")
        val isAdvancedIotProtectionEnabled: Boolean,
    )

}
