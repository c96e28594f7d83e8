/*
 * Decodes the device list from the JSON key soundingStates into the devices property.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeldaRoDetectionDevicesResponseApiModel(
    @SerialName("soundingStates")
    val devices: List<MeldaRoDetectionDeviceApiModel>
)
