package com.galdenix.common.data.core.model

import ad.c_2

/** The home summary section of the app facade; its nodes read the connection state from here. */
class SummaryResponseApiModel {
    enum class ConnectionState {
        @c_2("connected")
        CONNECTED,

        @c_2("disconnected")
        DISCONNECTED
    }
}
