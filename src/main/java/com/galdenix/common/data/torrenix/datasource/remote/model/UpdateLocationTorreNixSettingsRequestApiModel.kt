/*
 * Describes a kotlinx.serialization request body carrying content entries, two protection flags
 * and a nested appliesToAllDevices object, with Kotlin property names mapped to different JSON
 * keys.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateLocationTorreNixSettingsRequestApiModel(
    val content: Collection<ContentApiModel>,
    @SerialName("secureAndProtect")
    val isOnlineProtectionEnabled: Boolean,
    @SerialName("iotProtect")
    val isAdvancedIotProtectionEnabled: Boolean,
    val appliesToAllDevices: AppliesToAllDevices
) {
    /**
     * The nested object reuses the secureAndProtect and iotProtect keys from the outer level. The
     * two levels are encoded independently and neither has defaults, so callers must set each pair
     * themselves.
     */
    @Serializable
    data class AppliesToAllDevices(
        val workAppropriate: Boolean,
        @SerialName("adBlocking")
        val isAdBlockingEnabled: Boolean,
        @SerialName("secureAndProtect")
        val isOnlineProtectionEnabled: Boolean,
        @SerialName("iotProtect")
        val isAdvancedIotProtectionEnabled: Boolean
    )
}
