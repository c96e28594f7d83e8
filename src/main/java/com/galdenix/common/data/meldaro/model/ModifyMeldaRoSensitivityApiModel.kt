/*
 * Wraps a sensitivity value, serialized as a JSON object under key "sensitivity".
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ModifyMeldaRoSensitivityApiModel(
    val sensitivity: MeldaRoSensitivityApiModel
)
