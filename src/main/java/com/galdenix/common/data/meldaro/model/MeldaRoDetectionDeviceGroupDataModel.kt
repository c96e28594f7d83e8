/*
 * Holds one device's display name, icon, MAC address and two motion-detection flags.
 */
package com.galdenix.common.data.meldaro.model

data class MeldaRoDetectionDeviceGroupDataModel(
    val macAddress: String,
    val isMotionDetectionEnabled: Boolean,
    val isCurrentlyUsedForDetection: Boolean,
    val name: String,
    val deviceIcon: String
)
