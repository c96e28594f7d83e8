package com.galdenix.wifi.data.location.model

/** The location's control mode as the data layer keeps it (also the stored default, FULL). */
enum class LocationControlModeDataModel {
    FULL,
    MONITOR,
    REDUCED,
    BATTERY
}
