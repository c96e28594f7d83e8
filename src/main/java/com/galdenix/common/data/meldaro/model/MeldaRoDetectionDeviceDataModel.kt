/*
 * Holds the same three device fields with no serialization annotations.
 */
package com.galdenix.common.data.meldaro.model

data class MeldaRoDetectionDeviceDataModel(
    val macAddress: String,
    val isMotionDetectionEnabled: Boolean,
    val isCurrentlyUsedForDetection: Boolean
)
