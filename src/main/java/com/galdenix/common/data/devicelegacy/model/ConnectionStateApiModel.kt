package com.galdenix.common.data.devicelegacy.model

import ad.c_2

/**
 * DeviceApiModel holds this as a nullable field, so a device may have no state.
 */
internal enum class ConnectionStateApiModel {

    @c_2("connected")
    CONNECTED,

    @c_2("disconnected")
    DISCONNECTED
}
