/*
 * Lists the link types a device can use, read by kotlinx.serialization from lowercase names such
 * as "moca".
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConnectionMediumApiModel {
    @SerialName("ethernet") ETHERNET,
    @SerialName("wifi") WIFI,
    @SerialName("moca") MOCA,
    @SerialName("unknown") UNKNOWN
}
