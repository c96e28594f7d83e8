/*
 * Serializable per-device motion-detection setting, written to JSON under the keys mac and auto.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ModifyMotionDetectionDeviceApiModel(
    @SerialName("mac")
    val macAddress: String,
    @SerialName("auto")
    val isEnabled: Boolean
)
