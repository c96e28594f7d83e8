/*
 * Serializable request body carrying the wait between motion alerts, in seconds.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Written to JSON under the key cooldown.
 */
@Serializable
internal data class ModifyMotionAlertsCooldownRequestApiModel(
    @SerialName("cooldown") val timeBetweenAlertsInSeconds: Int
)
