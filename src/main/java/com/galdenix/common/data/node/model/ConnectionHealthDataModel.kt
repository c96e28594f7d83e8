package com.galdenix.common.data.node.model

/** How well a node or device is connected; NOT_CONNECTED when it is offline. */
enum class ConnectionHealthDataModel {
    EXCELLENT,
    GOOD,
    FAIR,
    POOR,
    CALCULATING,
    NOT_CONNECTED,
    UNKNOWN
}
