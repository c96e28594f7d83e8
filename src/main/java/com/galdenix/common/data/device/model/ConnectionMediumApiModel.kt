/*
 * Maps the lowercase JSON names of a device's network medium, such as "moca", onto enum constants.
 */
package com.galdenix.common.data.device.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Network types for device connections
 */
@Serializable
enum class ConnectionMediumApiModel {
    @SerialName("ethernet")   ETHERNET,
    @SerialName("wifi")   WIFI,
    @SerialName("moca")      MOCA,
    @SerialName("unknown")    UNKNOWN
}
