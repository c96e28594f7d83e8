package com.galdenix.wifi.domain.location.model

/** The level of service a location has. */
enum class ServiceLevelStatus {
    NONE,
    BASIC,
    FULL,
}
