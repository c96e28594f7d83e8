package com.galdenix.wifi.data.location.model

/** The service level of a location in the data layer: full, basic, or none. */
enum class ServiceLevelStatusDataModel {
    FULL,
    BASIC,
    NONE
}
