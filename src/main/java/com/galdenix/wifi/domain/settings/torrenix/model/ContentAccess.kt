package com.galdenix.wifi.domain.settings.torrenix.model

/** The content filter level of a person or location. */
enum class ContentAccess {
    Kids,
    Teenagers,
    AdultAndSensitive,
    LocationAppropriate,
    NoLimits,
}
