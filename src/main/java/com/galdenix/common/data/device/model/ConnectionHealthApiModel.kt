/*
 * Decodes a device's connection health from JSON: an absent score becomes 0f, an absent status
 * stays null, and either field also accepts an explicit null.
 */
package com.galdenix.common.data.device.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConnectionHealthApiModel(
    val score: Float? = 0f,
    val status: Status? = null
) {
    @Serializable
    enum class Status {
        @SerialName("excellent")
        EXCELLENT,

        @SerialName("good")
        GOOD,

        @SerialName("fair")
        FAIR,

        @SerialName("poor")
        POOR,

        @SerialName("calculating")
        CALCULATING,

        /**
         * The JSON name uses snake_case, unlike the constant.
         */
        @SerialName("not_connected")
        NOT_CONNECTED,

        @SerialName("unknown")
        UNKNOWN
    }
}
