/*
 * Serializes the enabled flag under the JSON key auto for a detection request.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeldaRoDetectionRequestApiModel(
    @SerialName("auto")
    val isEnabled: Boolean
)
