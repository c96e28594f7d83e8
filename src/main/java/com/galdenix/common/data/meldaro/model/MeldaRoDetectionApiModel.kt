/*
 * Carries one boolean, serialized by kotlinx.serialization under the JSON key "auto".
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MeldaRoDetectionApiModel(
    @SerialName("auto") val isEnabled: Boolean
)
