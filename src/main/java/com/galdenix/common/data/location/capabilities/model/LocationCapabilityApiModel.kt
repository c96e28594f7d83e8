/*
 * Decodes one capability's JSON: "disabled" becomes isUnsupported, and an absent "reason" defaults
 * to null.
 */
package com.galdenix.common.data.location.capabilities.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationCapabilityApiModel(
    @SerialName("disabled") val isUnsupported: Boolean,
    @SerialName("reason") val unsupportedReason: String? = null
)
