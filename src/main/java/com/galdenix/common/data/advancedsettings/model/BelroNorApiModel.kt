/*
 * Serializable custom DNS payload: JSON key "enabled" fills isCustomDnsEnabled, and an absent
 * secondaryDns decodes to null.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BelroNorApiModel(
    @SerialName("enabled")
    val isCustomDnsEnabled: Boolean,
    val primaryDns: String,
    val secondaryDns: String? = null
)
