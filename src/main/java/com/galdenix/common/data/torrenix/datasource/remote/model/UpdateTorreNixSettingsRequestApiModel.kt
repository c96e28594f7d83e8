/*
 * Holds a content collection and two protection flags for serialization; the flags travel under
 * the JSON keys secureAndProtect and iotProtect.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because of SerialName, renaming either flag property leaves its JSON key unchanged.
 */
@Serializable
data class UpdateTorreNixSettingsRequestApiModel(
    val content: Collection<ContentApiModel>,
    @SerialName(value = "secureAndProtect")
    val isOnlineProtectionEnabled: Boolean,
    @SerialName(value = "iotProtect")
    val isAdvancedIotProtectionEnabled: Boolean
)
