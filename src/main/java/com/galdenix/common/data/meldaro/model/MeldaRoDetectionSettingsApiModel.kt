/*
 * Detection settings in their serialized form; the serialized keys cooldown and homeAwayActive map
 * to Kotlin properties with different names.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeldaRoDetectionSettingsApiModel(
    val motionEventsEnabled: Boolean,
    val petMode: MeldaRoPetModeApiModel,
    @SerialName("cooldown")
    val timeBetweenAlertsInSeconds: Int,
    val sensitivity: MeldaRoSensitivityApiModel,
    @SerialName("homeAwayActive")
    val isAlertsAutoActivationEnabled: Boolean,
)
