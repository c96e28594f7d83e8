/*
 * Pairs a motion-detected flag with the source that reported it.
 */
package com.galdenix.wifi.domain.meldaro.model

data class MeldaRoDetectionDomainModel(
    val isMotionDetected: Boolean,
    val source: MeldaRoSourceDomainModel
)
