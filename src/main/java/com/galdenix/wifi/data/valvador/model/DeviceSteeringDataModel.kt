package com.galdenix.wifi.data.valvador.model

import kotlinx.serialization.Serializable
import vk1.g_2

/**
 * Sealed, so a when over NoSteering and Steering is exhaustive.
 */
@Serializable
sealed class DeviceSteeringDataModel {

    @Serializable
    object NoSteering: DeviceSteeringDataModel()

    @Serializable
    data class Steering(
        val forcedSteeringFreqBand: String,
        val forcedSteeringExpiry: g_2
    ) : DeviceSteeringDataModel()
}
