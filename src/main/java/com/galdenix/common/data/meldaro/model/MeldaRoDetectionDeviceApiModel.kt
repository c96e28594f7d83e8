/*
 * Decodes one device's JSON object keyed mac, auto and enable; no property has a default, so each
 * key must be present.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeldaRoDetectionDeviceApiModel(
    @SerialName("mac") val macAddress: String,
    @SerialName("auto") val isMotionDetectionEnabled: Boolean,
    @SerialName("enable") val isCurrentlyUsedForDetection: Boolean
)
