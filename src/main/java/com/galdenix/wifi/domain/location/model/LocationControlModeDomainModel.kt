package com.galdenix.wifi.domain.location.model

/** The location's control mode as the app's use cases see it. */
enum class LocationControlModeDomainModel {
    FULL,
    MONITOR,
    REDUCED,
    BATTERY
}
