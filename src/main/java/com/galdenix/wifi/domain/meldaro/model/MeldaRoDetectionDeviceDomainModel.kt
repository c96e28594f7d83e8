/*
 * Describes one device by MAC address, with separate flags for whether motion detection is enabled
 * and currently in use.
 */
package com.galdenix.wifi.domain.meldaro.model

data class MeldaRoDetectionDeviceDomainModel(
    val macAddress: String,
    val isMotionDetectionEnabled: Boolean,
    val isCurrentlyUsedForDetection: Boolean,
    val name: String,
    val deviceIcon: String
)
