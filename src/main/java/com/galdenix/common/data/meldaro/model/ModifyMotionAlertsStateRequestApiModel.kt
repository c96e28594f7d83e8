/*
 * Serializable request body that turns motion alerts on or off and carries a
 * MotionAlertsStateSource.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The flag is written as motionEventsEnabled; source keeps its own name and needs a serializer.
 */
@Serializable
internal data class ModifyMotionAlertsStateRequestApiModel(
    @SerialName("motionEventsEnabled") val isEnabled: Boolean,
    val source: MotionAlertsStateSource
)
