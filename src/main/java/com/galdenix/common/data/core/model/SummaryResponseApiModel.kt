package com.galdenix.common.data.core.model

import com.google.gson.annotations.SerializedName

/** The home summary section of the app facade; its nodes read the connection state from here. */
class SummaryResponseApiModel {
    enum class ConnectionState {
        @SerializedName("connected")
        CONNECTED,

        @SerializedName("disconnected")
        DISCONNECTED
    }
}
