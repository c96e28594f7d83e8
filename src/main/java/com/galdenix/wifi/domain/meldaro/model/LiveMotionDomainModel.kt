/*
 * Immutable value for one motion reading, linked to its source by id.
 */
package com.galdenix.wifi.domain.meldaro.model

data class LiveMotionDomainModel(
    val isDetected: Boolean,
    val intensity: Float,
    val motionSourceId: String
)
