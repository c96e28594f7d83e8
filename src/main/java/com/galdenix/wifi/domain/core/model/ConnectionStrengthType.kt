package com.galdenix.wifi.domain.core.model

/** How well a node or device is connected, from not connected to excellent. */
enum class ConnectionStrengthType {
    NOT_CONNECTED,
    WEAK,
    FAIR,
    GOOD,
    EXCELLENT,
}
