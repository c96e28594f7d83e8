package com.galdenix.wifi.data.location

import kotlinx.serialization.Serializable

/** The cloud's answer for a location's control mode. */
@Serializable
data class LocationControlApiModel(
    val mode: LocationControlModeApiModel
) {
    @Serializable
    enum class LocationControlModeApiModel {
        FULL,
        REDUCED,
        MONITOR,
        BATTERY
    }
}
