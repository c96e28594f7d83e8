package com.galdenix.wifi.domain.timeout.model

/** How the time of a timeout is changed: in standard steps or in advanced (finer) ones. */
enum class TimeoutSettingsModifier {
    Standard,
    Advanced,
}
