package com.galdenix.wifi.domain.freeze.model

/** The kind of a location freeze schedule. */
enum class LocationFreezeTypeDomainModel {
    CUSTOM,
    BUSINESS_HOURS,
}
