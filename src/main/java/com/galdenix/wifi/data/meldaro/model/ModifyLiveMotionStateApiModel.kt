/*
 * Serializable pair of independent flags: one for live motion, one for motion events.
 */
package com.galdenix.wifi.data.meldaro.model

import kotlinx.serialization.Serializable

@Serializable
data class ModifyLiveMotionStateApiModel(
    val liveMotionEnabled: Boolean,
    val motionEventsEnabled: Boolean
)
