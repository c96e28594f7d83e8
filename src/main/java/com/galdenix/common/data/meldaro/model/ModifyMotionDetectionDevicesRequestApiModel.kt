/*
 * Serializable request that wraps per-device motion-detection settings as a list under the JSON
 * key soundingStates.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ModifyMotionDetectionDevicesRequestApiModel(
    @SerialName("soundingStates")
    val modifyMotionDetectionDevices: List<ModifyMotionDetectionDeviceApiModel>
)
