package com.galdenix.common.data.meldaro.model

/**
 * Has no serialization annotations, unlike MeldaRoDetectionDevicesResponseApiModel, so it is
 * never decoded directly.
 */
data class MeldaRoDetectionDevicesResponseDataModel(
    val devices: List<MeldaRoDetectionDeviceDataModel>
)
