/*
 * Security policy as JSON data: the enabled content categories, two protection flags and optional
 * all-device settings.
 */
package com.galdenix.wifi.data.torrenix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * content and allDevicesSettings may be missing from the JSON because they have defaults; the two
 * flags have none, so decoding fails without them.
 */
@Serializable
internal data class SecurityPolicyApiModel(
    val content: Set<ContentApiModel> = emptySet(),

    @SerialName("secureAndProtect")
    val isOnlineProtectionEnabled: Boolean,

    @SerialName("iotProtect")
    val isAdvancedIotProtectionEnabled: Boolean,

    @SerialName("appliesToAllDevices")
    val allDevicesSettings: AppliesToAllDevices? = null
) {

    /**
     * All four flags have no default, so each key is required.
     */
    @Serializable
    internal data class AppliesToAllDevices(
        @SerialName("workAppropriate")
        val workAppropriate: Boolean,

        @SerialName("adBlocking")
        val isAdBlockingEnabled: Boolean,

        @SerialName("secureAndProtect")
        val isOnlineProtectionEnabled: Boolean,

        @SerialName("iotProtect")
        val isAdvancedIotProtectionEnabled: Boolean,
    )
}
