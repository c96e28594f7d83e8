/*
 * Holds one device's MAC address and enabled flag, with no serialization annotations.
 */
package com.galdenix.common.data.meldaro.model

data class ModifyMotionDetectionDeviceDataModel(
    val macAddress: String,
    val isEnabled: Boolean
)
