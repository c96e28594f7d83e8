package com.galdenix.common.data.core.model

/** The home summary section of the app facade, in the data layer. */
class SummaryResponseDataModel {
    enum class ConnectionState {
        CONNECTED,
        DISCONNECTED
    }
}
